/*
 * Abstract base for one print request: an immutable set of target printer key, parsed print task
 * and copy count.
 */
package com.pelvatix.mendianbao.common.printer.model;

public abstract class PrintJob {
    private final String mPrinterKey;
    private final PrintTask mPrintTask;
    private final int mCopies;

    public PrintJob(String printerKey, PrintTask printTask, int copies) {
        mPrinterKey = printerKey;
        mPrintTask = printTask;
        mCopies = copies;
    }

    /**
     * Without a printer key, the empty string is stored; copies is kept as given, with no range
     * check.
     */
    public PrintJob(PrintTask printTask, int copies) {
        this("", printTask, copies);
    }

    public String getPrinterKey() {
        return mPrinterKey;
    }

    public PrintTask getPrintTask() {
        return mPrintTask;
    }

    public int getCopies() {
        return mCopies;
    }
}
