package cn.weipass.pos.sdk.impl;

import cn.weipass.pos.sdk.LatticePrinter;

/**
 * Stand-in for the WeiPOS terminal's built-in lattice printer. It prints nothing; it keeps the
 * text of each submitted page (lines end with '\n', codes as their data).
 */
public class StandInLatticePrinter implements LatticePrinter {

    private final StringBuilder mPage = new StringBuilder();
    private final StringBuilder mPrinted = new StringBuilder();

    @Override
    public synchronized void printBarCode(String data, int width, int height, int type) {
        mPage.append(data).append('\n');
    }

    @Override
    public synchronized void printQrCode(String data, int size, Gravity gravity) {
        mPage.append(data).append('\n');
    }

    @Override
    public synchronized void printText(String text, FontFamily family, FontSize size, FontStyle style) {
        mPage.append(text);
    }

    @Override
    public synchronized void startNewLine() {
        mPage.append('\n');
    }

    @Override
    public void cutting() {
    }

    @Override
    public synchronized void submitPrint() {
        mPrinted.append(mPage);
        mPage.setLength(0);
    }

    public synchronized String getPrinted() {
        return mPrinted.toString();
    }
}
