/*
 * Assembles a terminal from a SunmiPrinter with page size 58, a SunmiP1NCardReader and a
 * SunminPosPay payer, exposing each through the HasPrinter, HasCardReader and HasCardPayer
 * getters. All three parts are built in the constructor, so the getters never return null. init
 * must still run with a Context to initialize the printer and card reader, and destroy shuts down
 * the payer before stopping card checks.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n.cardreader.SunmiP1NCardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay.SunminPosPay;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer.SunmiPrinter;

public class SunmiP1NPos implements BasePos, HasPrinter, HasCardReader, HasCardPayer {


    private static final String LOG_TAG = "SunmiP1NPos";
    private SunmiPrinter mPrinter;

    private SunmiP1NCardReader mCardReader;
    private SunminPosPay posPay;

    private static final int PRINTER_PAGE_SIZE = 58;


    public SunmiP1NPos() {
        mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
        mCardReader = SunmiP1NCardReader.forCardReader();
        posPay=SunminPosPay.forSunminPosPay();


    }

    /**
     * Only the printer and the card reader receive the Context; the payer is used as constructed.
     */
    @Override
    public void init(Context context) {
        mPrinter.init(context);
        mCardReader.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public CardReader getCardReader() {
        return mCardReader;
    }

    /**
     * Payer teardown runs before stopCheck on the reader, and the printer is not touched here.
     */
    @Override
    public void destroy() {
        posPay.destroy();
        mCardReader.stopCheck();
    }

    @Override
    public CardPayer getCardPayer() {
        return posPay;
    }
}
