/*
 * Sunmi V2 terminal that offers only a Sunmi printer with page size 58, delivering results on the
 * UI thread; init binds the printer service.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.v2;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer.SunmiPrinter;

public class SunmiV2Pos implements BasePos, HasPrinter {
    private static final String LOG_TAG = "SunmiV2Pos";

    private static final int PRINTER_PAGE_SIZE = 58;


    private SunmiPrinter mPrinter;

    public SunmiV2Pos() {
        // The printer is built once per terminal object, and getPrinter always returns this same
        // instance.
        this.mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
    }

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return this.mPrinter;
    }


    @Override
    public void destroy() {

    }

}
