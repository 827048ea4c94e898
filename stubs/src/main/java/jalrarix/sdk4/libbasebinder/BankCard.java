/*
 * The presented serial and break-off flag are static, under one lock, so a single presentCard
 * serves the next readCard of any BankCard instance.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the WPOS-3 (jalrarix sdk4) bank-card reader. It reads no card: readCard waits for
 * its timeout (resp[0] = 0x03) or for breakOffCommand (returns -1), unless a test holds a
 * contactless card to the reader with {@link #presentCard(byte[])} (resp[0] = 0x37, serial through
 * getCardSNFunction). Magnetic stripes are never read.
 */
public class BankCard {

    private static final Object LOCK = new Object();
    private static byte[] sPresentedSerial;
    private static boolean sBrokenOff;

    private byte[] mLastSerial;

    public BankCard(Context context) {
    }

    public static void presentCard(byte[] serial) {
        synchronized (LOCK) {
            sPresentedSerial = serial.clone();
            LOCK.notifyAll();
        }
    }

    public int readCard(byte cardType, short bType, int timeoutSeconds, byte[] resp, int[] respLen, String pkgName) {
        long end = System.currentTimeMillis() + timeoutSeconds * 1000L;
        synchronized (LOCK) {
            sBrokenOff = false;
            while (sPresentedSerial == null && !sBrokenOff) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    resp[0] = 0x03;
                    respLen[0] = 1;
                    return 0;
                }
                try {
                    LOCK.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return -1;
                }
            }
            if (sPresentedSerial == null) {
                return -1;
            }
            mLastSerial = sPresentedSerial;
            sPresentedSerial = null;
            resp[0] = 0x37;
            respLen[0] = 1;
            return 0;
        }
    }

    public int parseMagnetic(byte[] resp, int respLen, byte[] track1, int[] track1Len, byte[] track2, int[] track2Len,
                             byte[] track3, int[] track3Len) {
        return -1;
    }

    public int getCardSNFunction(byte[] serial, int[] serialLen) {
        if (mLastSerial == null) {
            return -1;
        }
        int n = Math.min(mLastSerial.length, serial.length);
        System.arraycopy(mLastSerial, 0, serial, 0, n);
        serialLen[0] = n;
        return 0;
    }

    public int breakOffCommand() throws RemoteException {
        synchronized (LOCK) {
            sBrokenOff = true;
            LOCK.notifyAll();
        }
        return 0;
    }
}
