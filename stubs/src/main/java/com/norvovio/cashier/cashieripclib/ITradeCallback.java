/*
 * Carries a trade's result string across a binder: a local Stub receives onSuccess or onFailed
 * through onTransact, and asInterface hands callers either that local object or a Proxy that
 * writes the interface token and the one string into a parcel, then waits for the reply.
 */
package com.norvovio.cashier.cashieripclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the cashier-plus IPC library's ITradeCallback (AIDL; the library is not served,
 * only CashierPlusHelper and ITrade are in the tree): the service reports a trade's result
 * through onSuccess/onFailed, in the same binder layout as ITrade.
 */
public interface ITradeCallback extends IInterface {

    void onSuccess(String res) throws RemoteException;

    void onFailed(String message) throws RemoteException;

    abstract class Stub extends Binder implements ITradeCallback {

        private static final String DESCRIPTOR = "com.norvovio.cashier.cashieripclib.ITradeCallback";
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFailed = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ITradeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITradeCallback) {
                return (ITradeCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailed:
                    data.enforceInterface(DESCRIPTOR);
                    onFailed(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITradeCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSuccess(String res) throws RemoteException {
                call(TRANSACTION_onSuccess, res);
            }

            @Override
            public void onFailed(String message) throws RemoteException {
                call(TRANSACTION_onFailed, message);
            }

            private void call(int code, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(value);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
