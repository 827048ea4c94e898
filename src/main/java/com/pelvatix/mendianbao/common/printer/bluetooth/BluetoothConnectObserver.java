/*
 * Gives a DisposableObserver of BluetoothSocket whose callbacks are all empty, so subclasses
 * override only the callbacks they need and a call to super does nothing.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothSocket;

import io.reactivex.observers.DisposableObserver;

public class BluetoothConnectObserver extends DisposableObserver<BluetoothSocket> {
    @Override
    public void onNext(BluetoothSocket bluetoothSocket) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
