/*
 * Base for printers that keeps a bounded queue of failed print tasks and re-sends them. print
 * turns a job into one task per copy and may put queued failures in front, clearing the queue
 * first. It hands the list to the subclass's printTasks with a DefaultPrintObserver. That observer
 * relays events to the caller's listener, and on a PrintFailedException it requeues the
 * exception's tasks, trimmed from the front to mFailedQueueSize. test sends only the job and
 * neither reads nor writes the queue.
 */
package com.pelvatix.mendianbao.common.printer;

import android.util.Log;

import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BasePrinter implements Printer {
    private final static String LOG_TAG = "BasePrinter";

    protected String mPrinterKey;

    /**
     * When false, print never includes queued failures; they wait for printFailedTasks.
     */
    protected boolean mAutoPrintFailedTasks = true;
    protected final LinkedList<PrintTask> mFailedTasks = new LinkedList<>();
    /**
     * Zero, which the one-argument constructor sets, makes addFailedTasks discard every failure.
     */
    private int mFailedQueueSize;

    public BasePrinter(String printerKey) {
        this(printerKey, 0);
    }

    public BasePrinter(String printerKey, int failedQueueSize) {
        mPrinterKey = printerKey;
        mFailedQueueSize = failedQueueSize;
    }

    public String getPrinterKey() {
        return mPrinterKey;
    }

    public int getFailedQueueSize() {
        return mFailedQueueSize;
    }

    public boolean isAutoPrintFailedTasks() {
        return mAutoPrintFailedTasks;
    }

    /**
     * Returns the queue itself, so changes made by callers affect it directly.
     */
    public LinkedList<PrintTask> getFailedTasks() {
        return mFailedTasks;
    }

    @Override
    public void print(PrintJob printJob, PrintListener printListener) {
        print(printJob, printListener, true, true);
    }

    public void test(PrintJob printJob, PrintListener printListener) {
        print(printJob, printListener, false, false);
    }

    /**
     * includeFailedTasks adds queued failures ahead of the new copies, but only while auto-print
     * is on. addToFailedQueue decides whether failures from this run are queued again.
     */
    public void print(PrintJob printJob, PrintListener printListener, boolean includeFailedTasks, boolean addToFailedQueue) {
        List<PrintTask> tasks;
        if (mAutoPrintFailedTasks && includeFailedTasks) {
            // Example: 2 queued failures and 3 copies give a list of 5, with the 2 old tasks
            // first.
            tasks = new ArrayList<>(mFailedTasks.size() + printJob.getCopies());
            tasks.addAll(mFailedTasks);
            mFailedTasks.clear();
        } else {
            tasks = new ArrayList<>(printJob.getCopies());
        }

        for (int i = 0; i < printJob.getCopies(); i++) {
            // getPrintTask is called once per copy, so zero copies add no new tasks.
            tasks.add(printJob.getPrintTask());
        }

        printTasks(tasks, new DefaultPrintObserver(printListener, addToFailedQueue));
    }

    public void printFailedTasks(PrintListener printListener) {
        // With an empty queue and a listener, this completes at once. With an empty queue and no
        // listener, it still calls printTasks with an empty list.
        if (mFailedTasks.isEmpty() && printListener != null) {
            printListener.onComplete();
            return;
        }

        List<PrintTask> tasks = new ArrayList<>();
        tasks.addAll(mFailedTasks);
        // Emptied before printing, as in print(), so tasks that fail again at once stay queued.
        mFailedTasks.clear();

        printTasks(tasks, new DefaultPrintObserver(printListener));
    }

    public int getFailedTaskCount() {
        return mFailedTasks.size();
    }

    public void clearFailedTasks() {
        mFailedTasks.clear();
    }

    public void setFailedQueueSize(int failedQueueSize) {
        // Negative sizes clamp to 0. Shrinking pops the oldest tasks from the front until the
        // queue fits, so a size of 0 empties it.
        mFailedQueueSize = failedQueueSize < 0 ? 0 : failedQueueSize;
        while (mFailedTasks.size() > mFailedQueueSize) {
            mFailedTasks.pop();
        }
    }

    public void setAutoPrintFailedTasks(boolean autoPrintFailedTasks) {
        this.mAutoPrintFailedTasks = autoPrintFailedTasks;
    }

    public void addFailedTasks(List<PrintTask> failedTasks) {
        if (mFailedQueueSize == 0) {
            Log.v(LOG_TAG, "addFailedTasks(): Discarding failed tasks due to mFailedQueueSize = 0");
            return;
        }

        mFailedTasks.addAll(failedTasks);
        Log.v(LOG_TAG, "addFailedTasks(): Adding failed prints " + failedTasks);

        // The oldest entries are dropped first. Example: with a limit of 3, 2 queued tasks and 2
        // new ones, the queue holds 4 and one pop leaves the newest 3.
        while (mFailedTasks.size() > mFailedQueueSize) {
            mFailedTasks.pop();
        }

        Log.v(LOG_TAG, "addFailedTasks(): mFailedTasks.size() = " + mFailedTasks.size());
    }

    public void setPrinterKey(String printerKey) {
        mPrinterKey = printerKey;
    }

    protected abstract void printTasks(List<PrintTask> tasks, PrintObserver printObserver);

    /**
     * Wraps a listener that may be null. The one-argument form always requeues failures, as
     * printFailedTasks needs.
     */
    private class DefaultPrintObserver extends PrintObserver {
        private final PrintListener mListener;
        private final boolean mAddToFailedQueue;

        DefaultPrintObserver(PrintListener listener) {
            this(listener, true);
        }

        DefaultPrintObserver(PrintListener listener, boolean addToFailedQueue) {
            mListener = listener;
            mAddToFailedQueue = addToFailedQueue;
        }

        @Override
        public void onNext(PrintResult result) {
            super.onNext(result);

            if (mListener != null) {
                mListener.onNext(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Only a PrintFailedException carries tasks to requeue; any other error just reaches
            // the listener.
            if (e instanceof PrintFailedException && mAddToFailedQueue) {
                addFailedTasks(((PrintFailedException) e).getTasks());
            }

            if (mListener != null) {
                mListener.onError(e);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();

            if (mListener != null) {
                mListener.onComplete();
            }
        }
    }
}
