/*
 * Immutable result wrapping the task it reports on; the network print use case emits one per task,
 * after all of that task's bytes are written.
 */
package com.pelvatix.mendianbao.common.printer.model;

public class PrintResult {

    private final PrintTask mPrintTask;

    public PrintResult(PrintTask printTask) {
        mPrintTask = printTask;
    }

    public static PrintResult forTask(PrintTask printTask) {
        return new PrintResult(printTask);
    }

    public PrintTask getPrintTask() {
        return mPrintTask;
    }
}
