/*
 * Unchecked exception for a failed print that carries the print tasks involved along with an
 * optional cause. The network print use case raises it with its own task list, from which tasks
 * already sent have been removed.
 */
package com.pelvatix.mendianbao.common.printer.exception;

import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

public class PrintFailedException extends RuntimeException {

    private final List<PrintTask> mTasks;

    public PrintFailedException(String message, List<PrintTask> tasks, Throwable ex) {
        super(message, ex);
        mTasks = tasks;
    }

    public PrintFailedException(String message, List<PrintTask> tasks) {
        super(message);
        mTasks = tasks;
    }

    /**
     * Uses the fixed message "Print failed" with the given tasks and cause.
     */
    public PrintFailedException(List<PrintTask> tasks, Throwable ex) {
        this("Print failed", tasks, ex);
    }

    public List<PrintTask> getTasks() {
        return mTasks;
    }
}
