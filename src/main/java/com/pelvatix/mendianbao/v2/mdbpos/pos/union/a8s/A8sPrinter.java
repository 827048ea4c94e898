/*
 * Drives the A8S printer as a BasePrinter. init saves the context and logs in to the eptapi
 * DeviceService, printTasks passes that context and the tasks to A8sPrintUseCase, and destroy logs
 * out. init is expected to run before printTasks, since the context is set only there.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.a8s;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;
import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

import java.util.List;

public class A8sPrinter extends BasePrinter {

    private static final String LOG_TAG = "A8sPrinter";

    /**
     * Fixed at construction and returned by getPageSize.
     */
    private final int mPageSize;

    private final A8sPrintUseCase mPrintUseCase;

    /**
     * Null until init runs; printTasks passes whatever value it holds.
     */
    private Context mContext;

    public A8sPrinter(int pageSize, ExecutionThread thread) {
        super("union_printer");
        mPageSize = pageSize;
        mPrintUseCase = new A8sPrintUseCase(thread);

    }

    public static A8sPrinter forPrinter(int pageSize, ExecutionThread thread) {
        return new A8sPrinter(pageSize, thread);
    }

    /**
     * The one-argument form delivers results on the UI thread.
     */
    public static A8sPrinter forPrinter(int pageSize) {
        return forPrinter(pageSize, UiThread.getInstance());
    }


    @Override
    public int getPrinterType() {
        return 0;
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        mPrintUseCase.execute(observer, A8sPrintUseCase.Params.forJob(mContext, tasks));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Stores the context before logging in, so it is set even when the login fails.
     */
    public void init(Context context) {
        mContext = context;
        bindService(context);
    }

    public void destroy() {
        // Logs out whether or not the login in init succeeded.
        DeviceService.logout();
    }

    private void bindService(Context context) {
        try {
            DeviceService.login(context);
        } catch (RequestException | UnsupportMultiProcess | ServiceOccupiedException | ReloginException e) {
            // Login failures are logged, so init returns normally either way.
            Log.e(LOG_TAG, "DeviceService login failed", e);
        }
    }


}
