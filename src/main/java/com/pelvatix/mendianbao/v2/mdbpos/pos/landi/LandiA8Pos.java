/*
 * Ties the BasePos lifecycle to a LandiPrinter. The constructor builds a printer with a page size
 * of 58 and the default UiThread execution thread, init passes the Context on to that printer, and
 * getPrinter hands out that same instance. init must run before any print, because the printer
 * only receives its Context there.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.landi;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.landi.print.LandiPrinter;

/**
 * LandiA8终端管理类
 *
 */
public class LandiA8Pos implements BasePos, HasPrinter, HasCardPayer {
    private static final String LOG_TAG = LandiA8Pos.class.getSimpleName();

    private static final int PRINTER_PAGE_SIZE = 58;

    private LandiPrinter mPrinter;

    public LandiA8Pos(){
        mPrinter = LandiPrinter.forPrinter(PRINTER_PAGE_SIZE);
    }

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public void destroy() {
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public CardPayer getCardPayer() {
        return null;
    }
}
