/*
 * Binds to an external receipt printing service by explicit package and class name, and hands
 * lists of print tasks to SpPrintUseCase, which drives that service. init starts and binds the
 * service. The connection callback stores the binder interface in a field on connect and clears it
 * on disconnect. printTasks reads that field each time it builds a job, so each job uses whatever
 * interface is bound at that moment. destroy unbinds and needs the same context that init used.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.shangpeng.print;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

import recieptservice.com.recieptservice.PrinterInterface;

public class SPPrinter extends BasePrinter {
    
    private int mPageSize;
    private final SpPrintUseCase mSpPrintUseCase;
    /**
     * Written only by the connection callback and read by printTasks; it stays null until the
     * service connects and becomes null again on disconnect.
     */
    private PrinterInterface mPrinterInterface;
    /**
     * Set only by init, so calling destroy before init skips the unbind.
     */
    private ServiceConnection mServiceConnection;
    
    public SPPrinter( int pageSize, ExecutionThread executionThread) {
        super("shangpeng_printer");
        this.mPageSize=pageSize;
        mSpPrintUseCase = new SpPrintUseCase(executionThread);
    }
    
    /**
     * Results from this default factory are delivered on the UiThread instance.
     */
    public static SPPrinter forPrinter(int pageSize) {
        return forPrinter(pageSize, UiThread.getInstance());
    }
    
    public static SPPrinter forPrinter(int pageSize, ExecutionThread executionThread) {
        return new SPPrinter(pageSize, executionThread);
    }
    
    public void init(Context context) {
        mServiceConnection = new SpPrinterServiceConnection();
        
        Intent intent = new Intent();
        intent.setClassName("recieptservice.com.recieptservice", "recieptservice.com.recieptservice.service.PrinterService");
        // Starting the service as well as binding it keeps the service running after
        // unbindService, because a started service lives until it is stopped.
        context.startService(intent);
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }
    
    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // The interface reference is copied into the params now, so a reconnect after this call
        // does not affect a job already built.
        SpPrintUseCase.Params params = SpPrintUseCase.Params.forJob(this.mPrinterInterface, tasks);
        mSpPrintUseCase.execute(observer, params);
    }
    
    @Override
    public int getPrinterType() {
        return 0;
    }
    
    @Override
    public int getPageSize() {
        return mPageSize;
    }
    
    public void destroy(Context context) {
        if (mServiceConnection != null) {
            context.unbindService(mServiceConnection);
        }
    }
    
    private class SpPrinterServiceConnection implements ServiceConnection {
        
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mPrinterInterface = PrinterInterface.Stub.asInterface(iBinder);
        }
        
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mPrinterInterface = null;
        }
    }
}
