/*
 * Adapts BasePrinter to the Landi device. printTasks hands each batch of tasks to a
 * LandiPrintUseCase, built with the chosen ExecutionThread, together with the Context stored by
 * init. forPrinter without a thread argument uses UiThread.getInstance(). getPageSize reports the
 * size given at construction.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.landi.print;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

public class LandiPrinter extends BasePrinter {
    private static final String LOG_TAG = LandiPrinter.class.getSimpleName();
    /**
     * Stays null until init is called; printTasks passes it on as is for the DeviceService login.
     */
    private Context mContext;
    private int mPageSize;
    private final LandiPrintUseCase mPrintUseCase;

    private LandiPrinter(int pageSize, ExecutionThread executionThread) {
        super("landi_printer");
        mPageSize = pageSize;
        mPrintUseCase = new LandiPrintUseCase(executionThread);
    }


    public static LandiPrinter forPrinter(int pageSize, ExecutionThread executionThread) {
        return new LandiPrinter(pageSize, executionThread);
    }

    public static LandiPrinter forPrinter(int pageSize) {
        return forPrinter(pageSize, UiThread.getInstance());
    }

    public void init(Context context){
        mContext = context;
    }

    public void destroy(Context context) {
    }

    @Override
    public int getPrinterType() {
        return 0;

    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // Each call builds fresh Params from the caller's list, which the use case empties as it
        // queues tasks.
        mPrintUseCase.execute(observer,LandiPrintUseCase.Params.forJob(tasks,mContext));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }
}
