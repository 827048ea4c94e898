/*
 * Merges callbacks from several printers into one result for a single listener. The coordinator
 * calls add once per printer before that printer's print call, and each printer's completion or
 * error then lowers the pending count. Per-item results are forwarded to the listener immediately.
 * When the count reaches zero, the listener gets onComplete if no errors were collected, or
 * otherwise onError with all collected throwables bundled together.
 */
package com.pelvatix.mendianbao.common.printer.coordinator;

import android.util.Log;

import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedBundleException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;

import java.util.ArrayList;
import java.util.List;

/**
 * This class listens for the message and error of all printers, after all printers have responded,
 * this class will report success or the collected errors
 */
public class PrintCounter {
    private static final String LOG_TAG = "PrintCounter";

    private final PrintListener mListener;
    private final List<Throwable> mThrowables = new ArrayList<>();
    /**
     * Each printer must be added before its completion or error arrives; otherwise the count can
     * reach zero while other printers are still running.
     */
    private int mUnfinishedPrinterCount = 0;

    public PrintCounter(PrintListener listener) {
        mListener = listener;
    }

    /**
     * Increase counter.
     */
    void add() {
        mUnfinishedPrinterCount++;
        Log.v(LOG_TAG, "PrintCounter(): addPrinter(): mUnfinishedPrinterCount = " + mUnfinishedPrinterCount);
    }

    void onNext(PrintResult result) {
        mListener.onNext(result);
    }

    void onComplete() {
        // Only the callback that brings the count to exactly zero reports. With two printers, the
        // first completion leaves 1 and the second posts the result.
        if (--mUnfinishedPrinterCount == 0) {
            if (mThrowables.isEmpty()) {
                mListener.onComplete();
                Log.v(LOG_TAG, "PrintCounter(): onComplete(): Success posted ");
            } else {
                mListener.onError(new PrintFailedBundleException(mThrowables));
                Log.v(LOG_TAG, "PrintCounter(): onComplete(): Error posted, mThrowables.size() = " + mThrowables.size());
            }
        }
        Log.v(LOG_TAG, "PrintCounter(): onComplete(): mUnfinishedPrinterCount = " + mUnfinishedPrinterCount);
    }

    void onError(Throwable throwable) {
        // The error is recorded before the decrement, so it is in the bundle if this is the last
        // printer. Earlier errors wait until the last printer finishes.
        mThrowables.add(throwable);
        if (--mUnfinishedPrinterCount == 0) {
            mListener.onError(new PrintFailedBundleException(mThrowables));
            Log.v(LOG_TAG, "PrintCounter(): onComplete(): Error posted, mThrowables.size() = " + mThrowables.size());
        }
        Log.v(LOG_TAG, "PrintCounter(): onError(): mUnfinishedPrinterCount = " + mUnfinishedPrinterCount);
    }
}
