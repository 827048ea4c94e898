/*
 * Device wrapper that exposes one service-backed printer with a page size of 58 through
 * HasPrinter. init stores the context and binds the printer service, and destroy unbinds through
 * that stored context, so destroy must come after init.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.shangpeng.print;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;

public class SpTDLTEPos implements BasePos, HasPrinter {
    
    private static final int PRINTER_PAGE_SIZE = 58;
    private static final String LOG_TAG = SpTDLTEPos.class.getSimpleName();
    private final SPPrinter mPrinter;
    /**
     * Kept from init because SPPrinter.destroy needs the same context that bound the service.
     */
    private  Context context;
    
    public SpTDLTEPos() {
        mPrinter = SPPrinter.forPrinter(PRINTER_PAGE_SIZE);
    }
    
    @Override
    public void init(Context context) {
        this.context=context;
        mPrinter.init(context);
    }
    
    
    @Override
    public void destroy() {
        mPrinter.destroy(context);
    }
    
    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }
    
}
