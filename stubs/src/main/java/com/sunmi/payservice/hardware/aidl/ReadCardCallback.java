/*
 * The callback is in-process only: asInterface gives null for a binder from another process, where
 * AIDL-generated code wraps it in a proxy.
 */
package com.sunmi.payservice.hardware.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

/**
 * Stand-in for the Sunmi pay service's AIDL callback of a card check (in-process binder only).
 */
public interface ReadCardCallback extends IInterface {

    void onStartCheckCard() throws RemoteException;

    void onCardDetected(PayCardInfo info) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements ReadCardCallback {
        private static final String DESCRIPTOR = "com.sunmi.payservice.hardware.aidl.ReadCardCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ReadCardCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ReadCardCallback ? (ReadCardCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
