/*
 * BasePrinter for the device printer that hands each batch of PrintTasks to a single
 * UnionPrintUseCase, with the caller's PrintObserver as the observer. The page size is fixed at
 * construction, and the use case receives whatever Context init last stored.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.printer;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

public class UnionPrinter extends BasePrinter {
    private static final String TAG = "UnionPrinter";

    private int mPageSize;
    private static final String LOG_TAG = "UnionPrinter";
    private Context mContext;
    private Queue<String> printList = new PriorityQueue<>();

    private UnionPrintUseCase mPrintUseCase;

    /**
     * The one use case is reused for every batch, so batches share its task queue and its login
     * run.
     */
    public UnionPrinter(int pageSize, ExecutionThread executionThread) {
        super("union_printer");

        mPageSize = pageSize;
        mPrintUseCase = new UnionPrintUseCase(executionThread);


    }

    public static UnionPrinter forPrinter(int pageSize, ExecutionThread executionThread) {
        return new UnionPrinter(pageSize, executionThread);
    }

    /**
     * Defaults result delivery to the UI thread.
     */
    public static UnionPrinter forPrinter(int pageSize) {
        return forPrinter(pageSize, UiThread.getInstance());
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // init must run first; otherwise the params carry a null context into the device login.
        mPrintUseCase.execute(observer, UnionPrintUseCase.Params.forJob(mContext,tasks));
    }

    @Override
    public int getPageSize() {

        return mPageSize;
    }

    @Override
    public int getPrinterType() {
        return 0;
    }

    public void init(Context context) {


        this.mContext = context;

    }

    public void destroy() {

    }



}
