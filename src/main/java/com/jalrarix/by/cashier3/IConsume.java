/*
 * Defines a Binder contract for a remote cashier service with five operations: pay, refund, query,
 * settle and print. Each takes a parameter map and a callback binder. Stub is the service side:
 * onTransact() checks the interface token, reads the map and callback in the order Proxy wrote
 * them, and dispatches by transaction code. Proxy is the client side: it writes the token, map and
 * callback binder, sends the transaction synchronously and rethrows any exception the service
 * reported. asInterface() returns the local object in the same process and a Proxy otherwise.
 */
package com.jalrarix.by.cashier3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method returns void, so results come back through the IConsumeCallBack passed with each
 * call.
 */
public interface IConsume extends IInterface {

    /**
     * 发起支付
     */
    void consume(Map map, IConsumeCallBack consumeCallBack) throws RemoteException;

    /**
     * 发起退款
     *
     * @param map
     * @param consumeCallBack
     * @throws RemoteException
     */
    void refund(Map map, IConsumeCallBack consumeCallBack) throws RemoteException;

    /**
     * 查询订单
     *
     * @param map
     * @param consumeCallBack
     * @throws RemoteException
     */
    void query(Map map, IConsumeCallBack consumeCallBack) throws RemoteException;

    /**
     * 日结
     *
     * @param map
     * @param consumeCallBack
     * @throws RemoteException
     */
    void settle(Map map, IConsumeCallBack consumeCallBack) throws RemoteException;

    /**
     * 打印小票
     *
     * @param map
     * @param consumeCallBack
     * @throws RemoteException
     */
    public void print(Map map, IConsumeCallBack consumeCallBack) throws RemoteException;

    /**
     * Service implementations extend this and implement the five methods; Binder delivers incoming
     * calls to onTransact().
     */
    abstract class Stub extends Binder implements IConsume {
        /**
         * Token written by Proxy and checked by onTransact(); both sides must use the identical
         * string.
         */
        private static final String DESCRIPTOR = "com.jalrarix.by.cashier3.IConsume";
        /**
         * Codes shared by Proxy and onTransact(), starting at 1, Binder's first call code; client
         * and service must agree on each value.
         */
        static final int TRANSACTION_consume = 0x00000001;
        static final int TRANSACTION_refund = 0x00000002;
        static final int TRANSACTION_query = 0x00000003;
        static final int TRANSACTION_settle = 0x00000004;
        static final int TRANSACTION_print = 0x00000005;


        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface() finds it when caller
            // and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Cast an IBinder object into an com.jalrarix.by.cashier3.IConsume interface,
         * generating a proxy if needed.
         */
        public static IConsume asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy.
            if (binder == null) {
                return null;
            }

            // In the same process the Stub itself is returned and calls skip parceling; otherwise
            // a Proxy forwards them over Binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IConsume) {
                return (IConsume) iInterface;
            }

            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the platform's descriptor query with this interface's token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_consume: {
                    // Throws SecurityException if the caller wrote a different token.
                    data.enforceInterface(DESCRIPTOR);
                    // readHashMap() returns a raw map that is assigned unchecked; the class loader
                    // resolves any non-platform values written by Proxy's writeMap().
                    HashMap<String, String> arg0 = data.readHashMap(getClass().getClassLoader());
                    // Wraps the callback binder in a proxy, or gives null if the client sent null.
                    IConsumeCallBack consumeCallBack = IConsumeCallBack.Stub.asInterface(data.readStrongBinder());
                    consume(arg0, consumeCallBack);
                    // Written after the method returns; Proxy's readException() consumes this
                    // marker.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refund: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> arg0 = data.readHashMap(getClass().getClassLoader());
                    IConsumeCallBack consumeCallBack = IConsumeCallBack.Stub.asInterface(data.readStrongBinder());
                    refund(arg0, consumeCallBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> arg0 = data.readHashMap(getClass().getClassLoader());
                    IConsumeCallBack consumeCallBack = IConsumeCallBack.Stub.asInterface(data.readStrongBinder());
                    query(arg0, consumeCallBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_settle: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> arg0 = data.readHashMap(getClass().getClassLoader());
                    IConsumeCallBack consumeCallBack = IConsumeCallBack.Stub.asInterface(data.readStrongBinder());
                    settle(arg0, consumeCallBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_print: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> arg0 = data.readHashMap(getClass().getClassLoader());
                    IConsumeCallBack consumeCallBack = IConsumeCallBack.Stub.asInterface(data.readStrongBinder());
                    print(arg0, consumeCallBack);
                    reply.writeNoException();
                    return true;
                }

            }
            // Unknown codes fall through to Binder, which handles its own system transactions and
            // returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side forwarder around a remote IBinder; every method writes in the order the Stub
         * reads.
         */
        private static class Proxy implements IConsume {
            private IBinder mRemote;

            Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void consume(Map map, IConsumeCallBack consumeCallBack) throws RemoteException {
                // Parcels come from a pool and are recycled in finally, even when transact()
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    // The callback travels as a binder so the service can call success() or
                    // failed() back across processes.
                    data.writeStrongBinder((consumeCallBack != null ? consumeCallBack.asBinder() : null));
                    // Flag 0 makes this call block until the service's onTransact() returns.
                    mRemote.transact(TRANSACTION_consume, data, reply, 0);
                    // Rethrows any exception the service side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void refund(Map map, IConsumeCallBack consumeCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((consumeCallBack != null ? consumeCallBack.asBinder() : null));
                    // Same layout as consume(); only the transaction code differs.
                    mRemote.transact(TRANSACTION_refund, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void query(Map map, IConsumeCallBack consumeCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((consumeCallBack != null ? consumeCallBack.asBinder() : null));
                    // Same layout as consume(), sent with the query code.
                    mRemote.transact(TRANSACTION_query, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void settle(Map map, IConsumeCallBack consumeCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((consumeCallBack != null ? consumeCallBack.asBinder() : null));
                    // Same layout as consume(), sent with the settle code.
                    mRemote.transact(TRANSACTION_settle, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void print(Map map, IConsumeCallBack consumeCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((consumeCallBack != null ? consumeCallBack.asBinder() : null));
                    // Same layout as consume(), sent with the print code.
                    mRemote.transact(TRANSACTION_print,data,reply,0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
