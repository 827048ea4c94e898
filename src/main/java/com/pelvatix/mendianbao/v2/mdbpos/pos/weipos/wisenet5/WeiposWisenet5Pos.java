/*
 * Adapts the Weipos printer to the BasePos and HasPrinter contracts. The constructor builds one
 * printer, init and destroy pass the Context and the teardown to it, and getPrinter returns that
 * same instance on every call.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.wisenet5;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.printer.WeiposPrinter;

public class WeiposWisenet5Pos implements BasePos, HasPrinter {
    private static final String LOG_TAG = "WeiposWisenet5Pos";

    /**
     * Passed unchanged to WeiposPrinter.forPrinter when the object is constructed.
     */
    private static final int PRINTER_PAGE_SIZE = 58;

    private final WeiposPrinter mPrinter;

    public WeiposWisenet5Pos() {
        mPrinter = WeiposPrinter.forPrinter(PRINTER_PAGE_SIZE);
    }

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public void destroy() {
        mPrinter.destroy();
    }

}
