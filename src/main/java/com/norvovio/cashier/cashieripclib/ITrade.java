/*
 * Defines the Binder contract between this library and the cashier service: six operations, each
 * taking a string map and an ITradeCallback and returning nothing. The Stub side decodes incoming
 * transactions and dispatches them to an implementation, while its nested Proxy encodes calls made
 * through a remote IBinder. Both sides must agree on the DESCRIPTOR token, the transaction codes
 * and the write order of token, map, then callback binder; changing any of these on one side alone
 * breaks the link. Callers get an ITrade from Stub.asInterface, which returns the local object in
 * the same process and a Proxy otherwise.
 */
package com.norvovio.cashier.cashieripclib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易方法
 */
public interface ITrade extends IInterface {

    /**
     * Abstract service-side base: a subclass supplies the six operations, and onTransact turns
     * incoming binder calls into calls to them.
     */
    abstract class Stub extends Binder implements ITrade {

        /**
         * Interface token that the Proxy writes before every call and enforceInterface checks;
         * asInterface also uses it as the key to find a local object.
         */
        private static final String DESCRIPTOR = "com.norvovio.cashier.cashieripclib.ITrade";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, e.g. print is
         * FIRST_CALL_TRANSACTION + 4; client and service must use the same numbering.
         */
        static final int TRANSACTION_consume = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_refund = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_query = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_settle = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_print = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getIPPrinterInfo = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it when caller
            // and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, and a binder from this process gives the object itself so
         * calls skip parceling; any other binder is wrapped in a Proxy.
         */
        public static ITrade asInterface(IBinder iBinder) {
            if ((iBinder == null)) {
                return null;
            }
            IInterface iIn = iBinder.queryLocalInterface(DESCRIPTOR);
            if ((iIn != null) && (iIn instanceof ITrade)) {
                return ((ITrade) iIn);
            }
            return new com.norvovio.cashier.cashieripclib.ITrade.Stub.Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_consume: {
                    // Throws SecurityException if the data does not start with DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the order the Proxy wrote: the map first, then the callback binder.
                    HashMap<String, String> hashMap0 = data.readHashMap(getClass().getClassLoader());
                    ITradeCallback tCb0 = ITradeCallback.Stub.asInterface(data.readStrongBinder());
                    this.consume(hashMap0, tCb0);
                    // Written after the implementation returns, so the Proxy's readException finds
                    // no error; any trade outcome has to travel through the callback.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_refund: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> hashMap1 = data.readHashMap(getClass().getClassLoader());
                    ITradeCallback tCb1 = ITradeCallback.Stub.asInterface(data.readStrongBinder());
                    this.refund(hashMap1, tCb1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> hashMap2 = data.readHashMap(getClass().getClassLoader());
                    ITradeCallback tCb2 = ITradeCallback.Stub.asInterface(data.readStrongBinder());
                    this.query(hashMap2, tCb2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_settle: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> hashMap3 = data.readHashMap(getClass().getClassLoader());
                    ITradeCallback tCb3 = ITradeCallback.Stub.asInterface(data.readStrongBinder());
                    this.settle(hashMap3, tCb3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_print: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> hashMap4 = data.readHashMap(getClass().getClassLoader());
                    ITradeCallback tCb4 = ITradeCallback.Stub.asInterface(data.readStrongBinder());
                    this.print(hashMap4, tCb4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getIPPrinterInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    HashMap<String, String> hashMap5 = data.readHashMap(getClass().getClassLoader());
                    ITradeCallback tCb5 = ITradeCallback.Stub.asInterface(data.readStrongBinder());
                    this.getIPPrinterInfo(hashMap5, tCb5);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);

        }

        /**
         * Client side for a service in another process; each method packs its arguments and blocks
         * in transact until the service's onTransact returns.
         */
        private static class Proxy implements ITrade {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of ITrade; simply returns the token for callers that ask.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void consume(Map map, ITradeCallback tCb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The write order (token, map, callback) must match the reads in onTransact.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    // Sends the callback as a binder so the service can call back into this
                    // process; a null callback goes as a null binder.
                    data.writeStrongBinder((tCb == null) ? (null) : (tCb.asBinder()));
                    // Flags 0 makes the call synchronous rather than one-way, which is why a reply
                    // is read afterwards.
                    mRemote.transact(TRANSACTION_consume, data, reply, 0);
                    // Rethrows an exception that the service side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void refund(Map map, ITradeCallback tCb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((tCb == null) ? (null) : (tCb.asBinder()));
                    // Same steps as consume, under TRANSACTION_refund.
                    mRemote.transact(TRANSACTION_refund, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void query(Map map, ITradeCallback tCb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((tCb == null) ? (null) : (tCb.asBinder()));
                    // Same steps as consume, under TRANSACTION_query.
                    mRemote.transact(TRANSACTION_query, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void settle(Map map, ITradeCallback tCb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((tCb == null) ? (null) : (tCb.asBinder()));
                    // Same steps as consume, under TRANSACTION_settle.
                    mRemote.transact(TRANSACTION_settle, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void print(Map map, ITradeCallback tCb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((tCb == null) ? (null) : (tCb.asBinder()));
                    // Same steps as consume, under TRANSACTION_print.
                    mRemote.transact(TRANSACTION_print, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getIPPrinterInfo(Map map, ITradeCallback tradeCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(map);
                    data.writeStrongBinder((tradeCallback == null) ? (null) : (tradeCallback.asBinder()));
                    // Same steps as consume, under TRANSACTION_getIPPrinterInfo.
                    mRemote.transact(TRANSACTION_getIPPrinterInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    /**
     * 消费接口
     *
     * @param map    请求参数
     * @param tCb    交易结果回调
     * @throws RemoteException
     */
    void consume(Map map, ITradeCallback tCb) throws RemoteException;

    /**
     * 退款接口
     *
     * @param map    请求参数
     * @param tCb    交易结果回调
     * @throws RemoteException
     */
    void refund(Map map, ITradeCallback tCb) throws RemoteException;

    /**
     * 查询订单
     *
     * @param map    请求参数
     * @param tCb    交易结果回调
     * @throws RemoteException
     */
    void query(Map map, ITradeCallback tCb) throws RemoteException;

    /**
     * 结算
     *
     * @param map    请求参数
     * @param tCb    交易结果回调
     * @throws RemoteException
     */
    void settle(Map map, ITradeCallback tCb) throws RemoteException;

    /**
     * 打印
     *
     * @param map    请求参数
     * @param tCb    交易结果回调
     * @throws RemoteException
     */
    void print(Map map, ITradeCallback tCb) throws RemoteException;

    /**
     * 获取打印机信息
     *
     * @param params    请求参数
     * @param tCb       交易结果回调
     * @throws RemoteException
     */
    void getIPPrinterInfo(Map params, ITradeCallback tCb) throws RemoteException;
}
