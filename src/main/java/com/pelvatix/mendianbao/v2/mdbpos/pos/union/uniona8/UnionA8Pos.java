/*
 * Presents one terminal as a POS that has a printer and a card payer. The constructor builds a
 * UnionPrinter with a page size of 58, and init and destroy pass the lifecycle straight to that
 * printer. Both getters return the same printer and UnionPosPay instance on every call.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.uniona8;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay.UnionPosPay;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.printer.UnionPrinter;

/*
 * 银联A8
 */

public class UnionA8Pos implements BasePos, HasPrinter, HasCardPayer {

    private static final String LOG_TAG = UnionA8Pos.class.getSimpleName();

    private static final int PRINTER_PAGE_SIZE = 58;

    private UnionPrinter mPrinter;

    /**
     * Built once per UnionA8Pos by the field initializer, and init and destroy never touch it, so
     * the payer's lifecycle is not tied to this class.
     */
    UnionPosPay unionPosPay = UnionPosPay.forUnionPosPay();

    public UnionA8Pos() {
        this.mPrinter = UnionPrinter.forPrinter(PRINTER_PAGE_SIZE);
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
        return this.mPrinter;
    }

    @Override
    public CardPayer getCardPayer() {
        return unionPosPay;
    }
}
