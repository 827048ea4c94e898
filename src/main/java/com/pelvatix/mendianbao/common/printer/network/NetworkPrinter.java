/*
 * Network printer backed by NetworkPrintUseCase: printTasks hands the tasks, with the current
 * address and port, to the use case, which reports to the given observer. The Builder supplies an
 * ESC converter and the UI thread when none are set. The same converter is used by the use case
 * and returned by getConverter. Until setAddress runs, the address is null and the port 0.
 */
package com.pelvatix.mendianbao.common.printer.network;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

public class NetworkPrinter extends BasePrinter {

    private static final String LOG_TAG = "NetworkPrinter";

    /**
     * Page size returned by getPageSize until setPageSize changes it.
     */
    private static final int DEFAULT_PAGE_SIZE = 80;

    private NetworkPrintUseCase mNetworkPrintUseCase;
    private CommandConverter mConverter;

    /**
     * Port used by the one-argument setAddress.
     */
    public static final int DEFAULT_PORT = 9100;
    private String mAddress;
    private int mPort;

    private int mPageSize = DEFAULT_PAGE_SIZE;

    private NetworkPrinter(String printerKey, ExecutionThread postExecutionThread, CommandConverter converter, int failedQueueSize) {
        super(printerKey, failedQueueSize);
        mConverter = converter;
        mNetworkPrintUseCase = new NetworkPrintUseCase(postExecutionThread, converter);
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // Reads mAddress and mPort at call time, so a later setAddress affects only later print
        // calls. The tasks list itself is passed on, and printed tasks are removed from it.
        mNetworkPrintUseCase.execute(observer, NetworkPrintUseCase.Params.forTasks(mAddress, mPort, tasks));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    public void dispose() {
        mNetworkPrintUseCase.dispose();
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setAddress(String address) {
        setAddress(address, DEFAULT_PORT);
    }

    public void setAddress(String address, int port) {
        mAddress = address;
        mPort = port;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getPort() {
        return mPort;
    }

    public CommandConverter getConverter() {
        return mConverter;
    }

    @Override
    public int getPrinterType() {
        return TYPE_NETWORK;
    }

    /**
     * Collects optional settings. Any left unset stay null, or 0 for the failed-queue size, except
     * the converter and post-execution thread, which build fills in.
     */
    public static class Builder {

        private String mPrinterKey;
        private ExecutionThread mPostExecutionThread;
        private CommandConverter mConverter;
        private int mFailedQueueSize;

        public Builder() {
        }

        public Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public Builder postExecutionThread(ExecutionThread postExecutionThread) {
            this.mPostExecutionThread = postExecutionThread;
            return this;
        }

        public Builder converter(CommandConverter converter) {
            this.mConverter = converter;
            return this;
        }

        public Builder failedQueueSize(int queueSize) {
            this.mFailedQueueSize = queueSize;
            return this;
        }

        /**
         * Defaults are written back into the builder, so a second build from the same builder
         * shares the first EscConverter instance.
         */
        public NetworkPrinter build() {
            if (mConverter == null) {
                mConverter = new EscConverter();
            }
            if (mPostExecutionThread == null) {
                mPostExecutionThread = UiThread.getInstance();
            }
            return new NetworkPrinter(mPrinterKey, mPostExecutionThread, mConverter, mFailedQueueSize);
        }
    }
}
