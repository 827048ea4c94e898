/*
 * Defines a Binder callback with one call, onResult, which carries an int result code and a String
 * value. Code that receives the callback as an IBinder wraps it with Stub.asInterface.
 * Proxy.onResult writes the token, the code and the string, and Stub.onTransact reads them back in
 * that order before calling the subclass's onResult.
 */
package com.ixritec.cortexdecoderservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanCallBack extends IInterface {

    /**
     * Implemented by the side that wants results. The constructor registers it, so a same-process
     * lookup returns it without a Proxy.
     */
    public static abstract class Stub extends Binder implements IScanCallBack {
        private static final String DESCRIPTOR = "com.ixritec.cortexdecoderservice.IScanCallBack";

        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a same-process binder gives the local Stub directly, and any
         * other binder gets a Proxy.
         */
        public static IScanCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IScanCallBack) {
                return (IScanCallBack) iin;
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onResult:
                    data.enforceInterface(descriptor);
                    // Reads the code before the string, the same order Proxy writes them; the
                    // string is null when the sender passed null.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.onResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanCallBack {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResult(int resultCode, String outputValue) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    _data.writeString(outputValue);
                    // Flag 0 blocks the sending thread until the receiver's onResult finishes and
                    // the reply comes back.
                    this.mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onResult(int resultCode, String outputValue) throws RemoteException;
}
