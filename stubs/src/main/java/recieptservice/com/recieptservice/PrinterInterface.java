/*
 * Stub.asInterface finds only an in-process binder and gives null for a remote one, unlike
 * AIDL-generated code, which wraps it in a proxy.
 */
package recieptservice.com.recieptservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the receipt-service app's AIDL printer interface (built-in printer of the
 * POSP-OS01 terminal), in-process binder only.
 */
public interface PrinterInterface extends IInterface {

    void setAlignment(int alignment) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel) throws RemoteException;

    void printEpson(byte[] data) throws RemoteException;

    void nextLine(int lines) throws RemoteException;

    abstract class Stub extends Binder implements PrinterInterface {
        private static final String DESCRIPTOR = "recieptservice.com.recieptservice.PrinterInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrinterInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PrinterInterface ? (PrinterInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
