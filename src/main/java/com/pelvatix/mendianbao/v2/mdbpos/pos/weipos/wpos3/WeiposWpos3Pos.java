/*
 * Puts three Weipos services, a printer, a card reader and a card payer, behind the BasePos
 * capability interfaces. All three are built once in the constructor, and the getters return those
 * same instances. init gives the Context only to the printer and the card reader; the payer never
 * receives it. destroy tears them down in a fixed order: the payer, then the card reader through
 * stopCheck, then the printer.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.wpos3;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.cardreader.JalraRixCardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay.JalraRixPay;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.printer.WeiposPrinter;

public class WeiposWpos3Pos implements BasePos, HasPrinter, HasCardPayer, HasCardReader {
    private static final String LOG_TAG = "WeiposWpos3Pos";

    /**
     * Same value the WISENET5 class passes to WeiposPrinter.forPrinter.
     */
    private static final int PRINTER_PAGE_SIZE = 58;

    private final JalraRixPay mJalraRixPay;
    private final JalraRixCardReader mCardReader;
    private final WeiposPrinter mPrinter;

    public WeiposWpos3Pos() {
        mJalraRixPay = JalraRixPay.forJalraRixPay();
        mCardReader = JalraRixCardReader.forCardReader();
        mPrinter = WeiposPrinter.forPrinter(PRINTER_PAGE_SIZE);
    }

    @Override
    public void init(Context context) {
        // Printer first, then card reader; getCardPayer and getCardReader return non-null objects
        // even before init, because both fields are set in the constructor.
        mPrinter.init(context);
        mCardReader.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public CardPayer getCardPayer() {
        return mJalraRixPay;
    }

    @Override
    public void destroy() {
        mJalraRixPay.destroy();
        mCardReader.stopCheck();
        mPrinter.destroy();
    }

    @Override
    public CardReader getCardReader() {
        return mCardReader;
    }
}
