/*
 * Device wrapper that exposes a Sunmi card reader through HasCardReader. init connects the reader
 * to the pay service, and destroy stops any card check in progress and cancels the hardware check.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.L2s;

import android.content.Context;

import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.L2s.cardreader.SunmiL2sCardReader;

public class SunmiL2sPos implements BasePos, HasCardReader {
    
    private final SunmiL2sCardReader mCardReader;
    
    private static final String LOG_TAG = SunmiL2sPos.class.getSimpleName();
    
    public SunmiL2sPos() {
        // The reader is built here but cannot read until init connects the pay service.
        mCardReader = SunmiL2sCardReader.forCardReader();
    }

    @Override
    public void init(Context context) {
        mCardReader.init(context);
    }

    @Override
    public CardReader getCardReader() {
        return mCardReader;
    }

    @Override
    public void destroy() {
        mCardReader.stopCheck();
    }
}
