/*
 * Defines the Binder contract a cashier service uses to report an outcome: success() carries
 * result data and failed() carries error data, each as one string. The client implements Stub and
 * passes it as a binder, and the service wraps that binder with asInterface(). Proxy parcels the
 * string under the interface token, while Stub.onTransact() checks the token, reads the string and
 * dispatches by code.
 */
package com.jalrarix.by.cashier3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConsumeCallBack extends IInterface {
    /**
     * 回调成功
     *
     * @param retData
     */
    void success(String retData) throws RemoteException;

    /**
     * 回调失败
     *
     * @param errData
     */
    void failed(String errData) throws RemoteException;

    /**
     * For a remote service, calls arrive in onTransact() on a Binder thread of the implementing
     * process, not its main thread.
     */
    abstract class Stub extends Binder implements IConsumeCallBack {

        /**
         * Must match on both sides, since enforceInterface() rejects any other token.
         */
        private static final String DESCRIPTOR = "com.jalrarix.by.cashier3.IConsumeCallBack";

        /**
         * Proxy sends these codes and onTransact() switches on them to pick success() or failed().
         */
        static final int TRANSACTION_success = 0x00000001;
        static final int TRANSACTION_failed = 0x00000002;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IConsumeCallBack asInterface(IBinder binder) {
            // A null binder gives null; a same-process binder is returned as itself, and any other
            // is wrapped in a Proxy.
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IConsumeCallBack) {
                return (IConsumeCallBack) iInterface;
            }

            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_success: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null string sent by the service is read back as null.
                    String _arg0 = data.readString();
                    success(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_failed: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    failed(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IConsumeCallBack {

            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void success(String retData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(retData);
                    // Blocks the service's calling thread until the client's handler returns, and
                    // readException() then rethrows any client-side exception.
                    mRemote.transact(Stub.TRANSACTION_success, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void failed(String errMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(errMsg);
                    // Same layout as success(), sent with the failed code.
                    mRemote.transact(Stub.TRANSACTION_failed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
