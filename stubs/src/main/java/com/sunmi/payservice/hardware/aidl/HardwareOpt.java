/*
 * The card reader interface is in-process only: asInterface gives null for a binder from another
 * process, where AIDL-generated code wraps it in a proxy.
 */
package com.sunmi.payservice.hardware.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Sunmi pay service's AIDL hardware interface (the card reader), in-process
 * binder only.
 */
public interface HardwareOpt extends IInterface {

    int checkCard(int cardType, ReadCardCallback callback, int timeout) throws RemoteException;

    int cancelCheckCard() throws RemoteException;

    abstract class Stub extends Binder implements HardwareOpt {
        private static final String DESCRIPTOR = "com.sunmi.payservice.hardware.aidl.HardwareOpt";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static HardwareOpt asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof HardwareOpt ? (HardwareOpt) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
