/*
 * Wraps the Sunmi printer service as a BasePrinter. init starts and binds the service, and the
 * connection callback stores or clears the service handle. printTasks hands that handle, together
 * with the tasks, to SunmiPrintUseCase. The handle arrives asynchronously, so prints and raw sends
 * reach the device only after the binding has connected.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrinter extends BasePrinter {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; null before the first
     * connection.
     */
    private IWoyouService mService;

    private ServiceConnection mServiceConnection;

    private final SunmiPrintUseCase mPrintUseCase;

    private int mPageSize;

    private static final String LOG_TAG = "SunmiPrinter";

    private SunmiPrinter(int pageWidth, ExecutionThread executionThread) {
        super("sunmi_printer");
        this.mPageSize = pageWidth;
        this.mPrintUseCase = new SunmiPrintUseCase(executionThread);
    }

    /**
     * pageSize is returned unchanged by getPageSize; the execution thread decides where print
     * results are delivered.
     */
    public static SunmiPrinter forPrinter(int pageSize, ExecutionThread executionThread) {
        return new SunmiPrinter(pageSize, executionThread);
    }

    public static SunmiPrinter forPrinter(int pageSize) {
        return forPrinter(pageSize, UiThread.getInstance());
    }

    public void init(Context context) {
        mServiceConnection = new PrinterServiceConnection();
        Intent i = new Intent();
        i.setPackage("woyou.aidlservice.jiuiv5");
        i.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        context.startService(i);
        // The service is both started and bound; the handle is only available once
        // onServiceConnected fires.
        context.bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    //初始化连接器
    private class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = woyou.aidlservice.jiuiv5.IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    }


    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // The handle is read at call time, so a call made before the connection completes passes
        // null to the use case.
        mPrintUseCase.execute(observer, SunmiPrintUseCase.Params.forJob(mService, tasks));
    }

    @Override
    public int getPrinterType() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    //功能性API

    public void sendRawData(byte[] data, ICallback callback) {
        // Returns silently, without calling the callback, when init has not run or the service is
        // not connected.
        if (mServiceConnection == null || mService == null) return;
        try {
            mService.sendRAWData(data, callback);
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "sendRawData(): ", e);
        }
    }

    //释放连接器
    private void destroy(Context context) {
        // Unbinds only when init has created a connection.
        if (mServiceConnection != null) {
            context.unbindService(mServiceConnection);
        }
    }
}
