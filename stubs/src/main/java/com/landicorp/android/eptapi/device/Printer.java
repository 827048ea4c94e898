/*
 * Collects all printed output as plain text in one shared instance; a Progress runs its own
 * doPrint first, then each added step in order, against that instance.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.QrCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Landi eptapi SDK's built-in printer. It prints nothing; it keeps the text it is
 * given (barcodes and QR codes as their data, fed lines as '\n'). Its status is always 0 (ready, paper
 * loaded). A Progress runs its steps in start() and then reports onFinish(0), or onCrash() when a
 * step throws.
 */
public class Printer {

    private static final Printer INSTANCE = new Printer();

    private final StringBuilder mPrinted = new StringBuilder();

    private Printer() {
    }

    public static Printer getInstance() {
        return INSTANCE;
    }

    public int getStatus() throws RequestException {
        return 0;
    }

    /**
     * Format, alignment and QR height are ignored here, so the kept text is the same for any
     * layout, whereas the SDK printer lays its output out by them.
     */
    public void setFormat(Format format) {
    }

    public synchronized void printText(Alignment alignment, String text) {
        mPrinted.append(text);
    }

    public synchronized void printText(String text) {
        mPrinted.append(text);
    }

    public synchronized void printBarCode(String data) {
        mPrinted.append(data).append('\n');
    }

    public void printBarCode(Alignment alignment, String data) {
        printBarCode(data);
    }

    public synchronized void printQrCode(Alignment alignment, QrCode qrCode, int height) {
        mPrinted.append(qrCode.getData()).append('\n');
    }

    public synchronized void feedLine(int lines) {
        for (int i = 0; i < lines; i++) {
            mPrinted.append('\n');
        }
    }

    public synchronized String getPrinted() {
        return mPrinted.toString();
    }

    public enum Alignment {
        LEFT, CENTER, RIGHT
    }

    public interface Step {
        void doPrint(Printer printer) throws Exception;
    }

    public abstract static class Progress implements Step {

        private final List<Step> mSteps = new ArrayList<>();

        public abstract void onFinish(int error);

        public abstract void onCrash();

        public void addStep(Step step) {
            mSteps.add(step);
        }

        public void start() throws RequestException {
            Printer printer = getInstance();
            try {
                doPrint(printer);
                for (Step step : mSteps) {
                    step.doPrint(printer);
                }
            } catch (Exception e) {
                onCrash();
                return;
            }
            onFinish(0);
        }
    }

    public static class Format {
        public static final int ASC_DOT24x12 = 0;
        public static final int ASC_SC1x1 = 0;
        public static final int ASC_SC2x2 = 1;
        public static final int HZ_DOT24x24 = 0;
        public static final int HZ_SC1x1 = 0;
        public static final int HZ_SC2x2 = 1;

        private int mAscScale;
        private int mAscSize;
        private int mHzScale;
        private int mHzSize;

        public void setAscScale(int scale) {
            mAscScale = scale;
        }

        public void setAscSize(int size) {
            mAscSize = size;
        }

        public void setHzScale(int scale) {
            mHzScale = scale;
        }

        public void setHzSize(int size) {
            mHzSize = size;
        }
    }
}
