/*
 * Defines a Binder interface with five calls that start a scan. Each call takes a continuous-scan
 * flag and an IScanCallBack, and some also take code-type filters and a CustomView layout. On the
 * calling side, Stub.asInterface returns the local object or wraps a remote IBinder in Proxy.
 * Proxy packs the arguments into a Parcel and sends it under a fixed transaction code. On the
 * serving side, Stub.onTransact unpacks them in the same order and calls the matching abstract
 * method on the Stub subclass, so Proxy's write order and onTransact's read order must stay
 * identical for every call.
 */
package com.ixritec.cortexdecoderservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every method returns void, so a reply Parcel carries only the exception status and never a
 * value.
 */
public interface ICortexDecoder extends IInterface {

    /**
     * Base for the serving object: a subclass supplies the five scan methods. The constructor
     * registers this object under DESCRIPTOR, so asInterface in the same process finds it through
     * queryLocalInterface and skips marshalling.
     */
    public static abstract class Stub extends Binder implements ICortexDecoder {

        /**
         * Written first into every request by writeInterfaceToken and checked by enforceInterface
         * in onTransact; both ends must use the same string, or each call fails that check.
         */
        private static final String DESCRIPTOR = "com.ixritec.cortexdecoderservice.ICortexDecoder";

        /**
         * Codes run from FIRST_CALL_TRANSACTION plus 0 to plus 4. Proxy sends these values and
         * onTransact switches on them, so renumbering one side routes calls to the wrong method.
         */
        static final int TRANSACTION_scanCode = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_scanCodeIdentifyTarget = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_scanCodeWithLayout = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_scanCodeFilter = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_scanCodeWithLayoutFilter = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the object itself when the binder lives in this
         * process and implements ICortexDecoder. Otherwise returns a new Proxy that forwards each
         * call over Binder.
         */
        public static ICortexDecoder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICortexDecoder) {
                return (ICortexDecoder) iin;
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming transaction by code. Each case checks the interface token, reads
         * the arguments in the exact order Proxy wrote them, calls the method and writes a
         * no-exception marker. Codes not listed fall through to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with this interface's name, without a
                // token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_scanCode: {
                    data.enforceInterface(descriptor);
                    // Booleans travel as ints, so any nonzero value reads as true; Proxy writes 1
                    // for true and 0 for false.
                    boolean _arg0 = 0 != data.readInt();
                    // A null binder yields a null callback through asInterface. A binder from
                    // another process comes back wrapped in an IScanCallBack proxy, so calling
                    // onResult on it is itself a Binder call.
                    IScanCallBack callBack = IScanCallBack.Stub.asInterface(data.readStrongBinder());
                    this.scanCode(_arg0, callBack);
                    // Written only after the method returns normally, so the caller's
                    // readException finds a clean reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_scanCodeIdentifyTarget: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = 0 != data.readInt();
                    boolean _arg1 = 0 != data.readInt();
                    IScanCallBack callBack = IScanCallBack.Stub.asInterface(data.readStrongBinder());
                    this.scanCodeIdentifyTarget(_arg0, _arg1, callBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_scanCodeWithLayout: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = 0 != data.readInt();
                    CustomView _arg1;
                    // A leading int marks whether a CustomView follows: 0 means the caller passed
                    // null and no fields are read; any other value means its three fields come
                    // next.
                    if (0 != data.readInt()) {
                        _arg1 = CustomView.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    IScanCallBack callBack = IScanCallBack.Stub.asInterface(data.readStrongBinder());
                    this.scanCodeWithLayout(_arg0, _arg1, callBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_scanCodeFilter: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = 0 != data.readInt();
                    // Reads a length-prefixed array. A length of -1, which writeIntArray writes
                    // for a null array, gives back null, so the method may receive a null filter.
                    int[] _arg1 = data.createIntArray();
                    IScanCallBack callBack = IScanCallBack.Stub.asInterface(data.readStrongBinder());
                    this.scanCodeFilter(_arg0, _arg1, callBack);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_scanCodeWithLayoutFilter: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = 0 != data.readInt();
                    // The filter array comes before the layout flag here, matching the write order
                    // in Proxy.scanCodeWithLayoutFilter; swapping them would misread every later
                    // value, including the callback binder.
                    int[] _arg1 = data.createIntArray();
                    CustomView _arg2;
                    if (0 != data.readInt()) {
                        _arg2 = CustomView.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    IScanCallBack callBack = IScanCallBack.Stub.asInterface(data.readStrongBinder());
                    this.scanCodeWithLayoutFilter(_arg0, _arg1, _arg2, callBack);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICortexDecoder {

            /**
             * The remote binder that every call is sent to; asBinder returns it unchanged.
             */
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
            public void scanCode(boolean isContinuousScan, IScanCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isContinuousScan ? 1 : 0);
                    // A null callback is sent as a null binder, which the receiving Stub turns
                    // back into null.
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    // Flag 0 makes this a two-way call, so the calling thread waits until the
                    // remote onTransact for scanCode returns.
                    this.mRemote.transact(Stub.TRANSACTION_scanCode, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply; after
                    // writeNoException it simply returns.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void scanCodeIdentifyTarget(boolean isContinuousScan, boolean isPaySence, IScanCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isContinuousScan ? 1 : 0);
                    _data.writeInt(isPaySence ? 1 : 0);
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_scanCodeIdentifyTarget, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void scanCodeWithLayout(boolean isContinuousScan, CustomView custom, IScanCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isContinuousScan ? 1 : 0);
                    // Writes the presence flag that the Stub reads first: 1 followed by the three
                    // CustomView fields, or 0 alone for null.
                    if (null != custom) {
                        _data.writeInt(1);
                        custom.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_scanCodeWithLayout, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void scanCodeFilter(boolean isContinuousScan, int[] codeTypes, IScanCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isContinuousScan ? 1 : 0);
                    // A null codeTypes is written with length -1 and read back as null on the
                    // other side.
                    _data.writeIntArray(codeTypes);
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_scanCodeFilter, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void scanCodeWithLayoutFilter(boolean isContinuousScan, int[] codeTypes, CustomView custom, IScanCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isContinuousScan ? 1 : 0);
                    // The array goes first, then the CustomView flag, which is the order the
                    // Stub's reading case expects.
                    _data.writeIntArray(codeTypes);
                    if (null != custom) {
                        _data.writeInt(1);
                        custom.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((null != callBack) ? callBack.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_scanCodeWithLayoutFilter, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * 开启扫码
     *
     * @param isContinuousScan 是否连续扫码
     * @param callBack         IScanCallBack
     * @throws RemoteException
     */
    void scanCode(boolean isContinuousScan, IScanCallBack callBack) throws RemoteException;

    /**
     * 开启扫码
     *
     * @param isContinuousScan 是否连续扫码
     * @param isPaySence       是否支付场景
     * @param callBack         IScanCallBack
     * @throws RemoteException
     */
    void scanCodeIdentifyTarget(boolean isContinuousScan, boolean isPaySence, IScanCallBack callBack) throws RemoteException;

    /**
     * 开启扫码界面
     *
     * @param isContinuousScan 是否连续扫码
     * @param custom           自定义XML文件ID
     * @param callBack         IScanCallBack
     * @throws RemoteException
     */
    void scanCodeWithLayout(boolean isContinuousScan, CustomView custom, IScanCallBack callBack) throws RemoteException;

    /**
     * 开启扫码
     *
     * @param isContinuousScan 是否连续扫码
     * @param codeTypes        扫码类型
     * @param callBack         IScanCallBack
     * @throws RemoteException
     */
    void scanCodeFilter(boolean isContinuousScan, int[] codeTypes, IScanCallBack callBack) throws RemoteException;

    /**
     * 开启扫码界面
     *
     * @param isContinuousScan 是否连续扫码
     * @param codeTypes        扫码类型
     * @param custom           自定义XML文件ID
     * @param callBack         IScanCallBack
     * @throws RemoteException
     */
    void scanCodeWithLayoutFilter(boolean isContinuousScan, int[] codeTypes, CustomView custom, IScanCallBack callBack) throws RemoteException;
}
