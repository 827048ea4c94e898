/*
 * Presents one fixed printer whose real device can be swapped with setPrinter. Printing, page size
 * and type are forwarded to the delegate when one is set, and with none it reports page size 80
 * and TYPE_UNKNOWN. The failed-task queue belongs to the wrapper, so failures survive a change of
 * delegate and are re-sent with the next print.
 */
package com.pelvatix.mendianbao.common.printer;

import android.util.Log;

import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

public class PrinterWrapper extends BasePrinter {
    private final static String LOG_TAG = "PrinterWrapper";

    private final static int DEFAULT_PAGE_SIZE = 80;

    private BasePrinter mDelegate;

    public PrinterWrapper(String printerKey, int failedQueueSize) {
        super(printerKey, failedQueueSize);
    }

    @Override
    public int getPageSize() {
        return mDelegate == null ? DEFAULT_PAGE_SIZE : mDelegate.getPageSize();
    }

    @Override
    public int getPrinterType() {
        return mDelegate == null ? TYPE_UNKNOWN : mDelegate.getPrinterType();
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver printObserver) {
        if (mDelegate != null) {
            // The wrapper's own observer is passed on, so the delegate's queue and settings are
            // bypassed and failures land in this wrapper's queue.
            mDelegate.printTasks(tasks, printObserver);
        } else {
            // With no delegate, the tasks fail at once, so they go back to the failed queue and
            // the listener hears the error.
            Log.w(LOG_TAG, "printTasks(): Delegate printer is null");
            printObserver.onError(new PrintFailedException("Print failed", tasks));
        }
    }

    public void setPrinter(BasePrinter printer) {
        this.mDelegate = printer;
    }

    public BasePrinter getPrinter() {
        return mDelegate;
    }

    public static class Builder {
        private String mPrinterKey;
        private int mFailedQueueSize;

        public Builder printerKey(String printerKey) {
            this.mPrinterKey = printerKey;
            return this;
        }

        public Builder failedQueueSize(int failedQueueSize) {
            this.mFailedQueueSize = failedQueueSize;
            return this;
        }

        /**
         * Unset fields default to a null key and a queue size of 0, which discards failures.
         */
        public PrinterWrapper build() {
            return new PrinterWrapper(mPrinterKey, mFailedQueueSize);
        }
    }
}
