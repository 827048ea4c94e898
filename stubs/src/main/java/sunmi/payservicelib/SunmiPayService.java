package sunmi.payservicelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

/**
 * Stand-in for the Sunmi pay-service library: connects (on the main thread, as a binding would) to
 * a stand-in card reader. The reader reads no card: a check waits until it is cancelled or a test
 * presents a card with {@link CardReader#presentCard(PayCardInfo)}.
 */
public class SunmiPayService {

    private static final SunmiPayService INSTANCE = new SunmiPayService();

    public HardwareOpt mHardwareOpt;

    private SunmiPayService() {
    }

    public static SunmiPayService getInstance() {
        return INSTANCE;
    }

    public void connectPayService(Context context, ConnCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mHardwareOpt == null) {
                mHardwareOpt = new CardReader();
            }
            callback.onServiceConnected();
        });
    }

    public interface ConnCallback {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    /**
     * The terminal's card reader: holds the callback of the running check.
     */
    public static class CardReader extends HardwareOpt.Stub {
        private ReadCardCallback mCallback;

        @Override
        public synchronized int checkCard(int cardType, ReadCardCallback callback, int timeout) throws RemoteException {
            mCallback = callback;
            callback.onStartCheckCard();
            return 0;
        }

        @Override
        public synchronized int cancelCheckCard() {
            mCallback = null;
            return 0;
        }

        /**
         * A card held to the reader: the running check reports it and ends. False when no check runs.
         */
        public boolean presentCard(PayCardInfo info) throws RemoteException {
            ReadCardCallback callback;
            synchronized (this) {
                callback = mCallback;
                mCallback = null;
            }
            if (callback == null) {
                return false;
            }
            callback.onCardDetected(info);
            return true;
        }
    }
}
