/*
 * Opens a Bluetooth RFCOMM connection to a given device as a one-shot reactive stream. On
 * subscription it waits one second, creates a socket for a fixed service UUID and connects it. It
 * then emits the connected socket and completes. If creating or connecting the socket fails, the
 * stream ends with that IOException instead.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.UUID;

public class ConnectBtPrinterUseCase extends UseCase<BluetoothSocket, BluetoothDevice> {

    private static final String LOG_TAG = ConnectBtPrinterUseCase.class.getSimpleName();

    /**
     * 需要link的打印机
     */
    private final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    public ConnectBtPrinterUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    @Override
    public Observable<BluetoothSocket> buildUseCaseObservable(BluetoothDevice params) {
        Log.v(LOG_TAG, "buildUseCaseObservable(): bluetoothDevice = " + params);
        return Observable.create(subscriber -> {
                    try {
                        // An interrupt during this one-second wait is only printed, and the
                        // connection attempt still goes ahead.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    BluetoothSocket socket;
                    try {
                        socket = params.createRfcommSocketToServiceRecord(PRINTER_UUID);
                    } catch (IOException e) {
                        // With a null socket the next block is skipped, so the onError here is the
                        // only signal the subscriber gets.
                        socket = null;
                        Log.e(LOG_TAG, "buildUseCaseObservable(): Socket's create() method failed", e);
                        subscriber.onError(e);
                    }

                    if (null != socket) {
                        Log.v(LOG_TAG, "buildUseCaseObservable(): Trying to connect socket " + socket + ", socket.isConnected() = " + socket.isConnected());
                        try {
                            // connect blocks until the link is up or the attempt fails, and the
                            // socket is emitted only after it returns without an exception.
                            socket.connect();
                            subscriber.onNext(socket);
                            subscriber.onComplete();
                        } catch (IOException e) {
                            try {
                                // The socket that failed to connect is closed before the error is
                                // emitted. A failure to close it is only logged, and the original
                                // connect error is still the one reported.
                                socket.close();
                            } catch (IOException closeException) {
                                Log.e(LOG_TAG, "buildUseCaseObservable(): Could not disconnect the client socket", closeException);
                            }
                            Log.e(LOG_TAG, "buildUseCaseObservable(): Could not connect socket", e);
                            subscriber.onError(e);
                        }
                    }
                }
        );
    }
}
