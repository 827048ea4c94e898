/*
 * Adapts the Weipos SDK's lattice printer to BasePrinter. init starts the SDK and stores the
 * printer once initialization succeeds. printTasks then hands each batch to a WeiposPrintUseCase,
 * which prints, reports to the observer and removes finished tasks.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.printer;

import android.content.Context;
import android.util.Log;

import cn.weipass.pos.sdk.LatticePrinter;
import cn.weipass.pos.sdk.Weipos;
import cn.weipass.pos.sdk.impl.WeiposImpl;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

public class WeiposPrinter extends BasePrinter {

    private static final String LOG_TAG = "WeiposPrinter";

    private int mPageSize;
    /**
     * Stays null until onInitOk runs, so init must have succeeded before printTasks is called.
     */
    private LatticePrinter mPrinter;
    private final WeiposPrintUseCase mPrintUseCase;

    private WeiposPrinter(int pageSize, ExecutionThread executionThread) {
        super("weipos_printer");
        this.mPageSize = pageSize;
        mPrintUseCase = new WeiposPrintUseCase(executionThread);
    }

    public static WeiposPrinter forPrinter(int pageSize, ExecutionThread executionThread) {
        return new WeiposPrinter(pageSize, executionThread);
    }

    public static WeiposPrinter forPrinter(int pageSize) {
        // The one-argument form uses UiThread.getInstance() as the ExecutionThread passed on to
        // the use case.
        return forPrinter(pageSize, UiThread.getInstance());
    }

    public void init(Context context) {
        // The printer is opened only from onInitOk; onError just logs, which leaves mPrinter
        // unset.
        WeiposImpl.as().init(context, new Weipos.OnInitListener() {
            @Override
            public void onInitOk() {
                Log.d(LOG_TAG, "Weipos onInitOk");
                mPrinter = WeiposImpl.as().openLatticePrinter();
            }

            @Override
            public void onError(String s) {
                Log.e(LOG_TAG, "Weipos init onError: " + s);
            }

            @Override
            public void onDestroy() {
                Log.d(LOG_TAG, "Weipos onDestroy");
            }
        });
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // Each call captures the current mPrinter value, and the use case empties the tasks list
        // as each task prints.
        mPrintUseCase.execute(observer, WeiposPrintUseCase.Params.forJob(mPrinter, tasks));
    }

    @Override
    public int getPrinterType() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Disposes the print use case; mPrinter itself is not closed here.
     */
    public void destroy() {
        if (mPrintUseCase != null) {
            mPrintUseCase.dispose();
        }
    }

}
