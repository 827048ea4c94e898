/*
 * Drives a Bluetooth printer. connect resolves a device, runs ConnectBtPrinterUseCase and keeps
 * the socket it returns. printTasks then hands that socket and the task list to
 * BluetoothPrintUseCase. Both use cases share one ThreadExecutor instance and the post-execution
 * thread chosen in the Builder. mDevice and mSocket are the shared state, and a print run uses
 * whatever socket is stored when it is called, so a connect must have succeeded first. Instances
 * are made only through Builder, which fills in a default converter and callback thread.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.io.IOException;
import java.util.List;

public class BluetoothPrinter extends BasePrinter {

    private static final String LOG_TAG = BluetoothPrinter.class.getSimpleName();

    /**
     * Returned by getPageSize until setPageSize is called.
     */
    private static final int DEFAULT_PAGE_SIZE = 80;

    private final ThreadExecutor mThreadExecutor = new SingleThreadExecutor();

    private ConnectBtPrinterUseCase mConnectUseCase;

    private BluetoothPrintUseCase mPrintUseCase;

    private BluetoothDevice mDevice;

    private BluetoothSocket mSocket;

    private int mPageSize = DEFAULT_PAGE_SIZE;

    private BluetoothPrinter(String key, ExecutionThread postExecutionThread,
                             CommandConverter converter, int failedQueue) {
        super(key, failedQueue);
        this.mConnectUseCase = new ConnectBtPrinterUseCase(mThreadExecutor, postExecutionThread);
        this.mPrintUseCase = new BluetoothPrintUseCase(mThreadExecutor, postExecutionThread, converter);
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // If no connect has succeeded, mSocket is null and the run fails with a
        // PrintFailedException that carries all the tasks.
        mPrintUseCase.execute(observer, BluetoothPrintUseCase.Params.forTasks(mSocket, tasks));
    }

    @Override
    public int getPrinterType() {
        return TYPE_BLUETOOTH;
    }


    @Override
    public int getPageSize() {
        return this.mPageSize;
    }


    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }


    public String getDeviceName() {
        return null == mDevice ? null : mDevice.getName();
    }


    public String getDeviceAddress() {
        return null == mDevice ? null : mDevice.getAddress();
    }


    public boolean isConnected() {
        // Null-safe check that is false before the first successful connect and after a failed one
        // clears mSocket.
        return null != mSocket && mSocket.isConnected();
    }


    public void connect(String deviceAddress, ConnectListener listener) {
        // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
        // Bluetooth address.
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress), listener);
    }

    public void connect(BluetoothDevice device, final ConnectListener listener) {
        // Closes any current socket before the new attempt, but mSocket itself is kept until the
        // result arrives.
        disconnect();

        this.mDevice = device;
        mConnectUseCase.execute(new BluetoothConnectObserver() {
            @Override
            public void onNext(BluetoothSocket socket) {
                super.onNext(socket);
                // mSocket still refers to the previous socket here, so that socket is closed
                // before the new one replaces it.
                disconnect();
                mSocket = socket;
                if (null != listener) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After a failure mSocket is set to null, so isConnected reports false and no old
                // socket is handed to later prints.
                disconnect();
                mSocket = null;
                if (null != listener) {
                    listener.onError(e);
                }
            }
        }, mDevice);
    }


    public void disconnect() {
        // Closes only a socket that reports itself connected and leaves mSocket set. A failure to
        // close is printed and not passed on.
        if (null != mSocket && mSocket.isConnected()) {
            try {
                mSocket.close();
                Log.v(LOG_TAG, "closeSocket(): Closed last socket.");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.v(LOG_TAG, "closeSocket(): isConnected() = " + isConnected());
    }


    public static class Builder {

        private String mPrinterKey;

        private ExecutionThread mPostExecutionThread;

        private CommandConverter mConverter;

        private int mFailedQueueSize;

        public Builder() {
        }

        public Builder printerKey(String key) {
            this.mPrinterKey = key;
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

        public Builder failedQueueSize(int failedQueueSize) {
            this.mFailedQueueSize = failedQueueSize;
            return this;
        }

        /**
         * Fills in defaults: EscConverter when no converter was set, and UiThread's instance for
         * callbacks. The key and failed queue size stay null and 0 if they are never set.
         */
        public BluetoothPrinter build() {
            if (null == mConverter) {
                mConverter = new EscConverter();
            }

            if (null == mPostExecutionThread) {
                mPostExecutionThread = UiThread.getInstance();
            }

            return new BluetoothPrinter(mPrinterKey, mPostExecutionThread, mConverter, mFailedQueueSize);
        }
    }

    public interface ConnectListener {

        void onSuccess();

        void onError(Throwable t);
    }
}
