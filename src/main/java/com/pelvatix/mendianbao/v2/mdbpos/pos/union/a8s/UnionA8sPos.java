/*
 * A8S terminal that pairs an A8sPrinter of page size 58 with a card payer. init and destroy log
 * the printer in to and out of the device service. The payer is built once and handed out
 * unchanged.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.a8s;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;

public class UnionA8sPos implements BasePos, HasPrinter, HasCardPayer {

    private static final String LOG_TAG = "UnionA8sPos";

    private static final int PRINTER_PAGE_SIZE = 58;

    private final A8sPrinter mPrinter;
    private final A8SPosPay unionPosPay;

    public UnionA8sPos() {
        this.mPrinter = A8sPrinter.forPrinter(PRINTER_PAGE_SIZE);
        this.unionPosPay = A8SPosPay.forUnionPosPay();
    }

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public void destroy() {
        mPrinter.destroy();
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    /**
     * Returns the same payer on every call, so its use case state carries across calls until that
     * payer's destroy runs.
     */
    @Override
    public CardPayer getCardPayer() {
        return unionPosPay;
    }
}
