/*
 * Reads cards in a loop until told to stop. init creates the BankCard on a background thread, and
 * startCheck runs a JalraRixReadCardUseCase against that card with an observer that forwards
 * results and errors to the listener. After a completed read or a wait timeout, the observer calls
 * retryCheck, which schedules startCheck again 2500 ms later. stopCheck tears this down by
 * disposing and dropping the use case, clearing the listener, cancelling pending retries and
 * breaking off the device command. The use case, listener and retry handler are shared state that
 * all four methods read and reset.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.cardreader;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.exception.WaitReadCardTimeOutException;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;

import jalrarix.sdk4.libbasebinder.BankCard;

/*
 * 威POS银行卡读取类
 */

public class JalraRixCardReader implements CardReader {

    private static final String TAG = JalraRixCardReader.class.getSimpleName();

    /**
     * Assigned on the thread started by init, so init must have finished creating it before
     * startCheck reads it; otherwise Params carries null.
     */
    private BankCard mBankCard;

    private ReadCardListener mReadCardListener;
    private JalraRixReadCardUseCase mReadCardUseCase;
    private Handler mRetryHandler;

    public JalraRixCardReader() {
    }

    public static JalraRixCardReader forCardReader() {
        return new JalraRixCardReader();
    }

    public void init(Context context) {
        new Thread(() ->
                this.mBankCard = new BankCard(context)
        ).start();
    }

    @Override
    public void startCheck(ReadCardListener listener) {
        // A use case that still exists but is disposed blocks any new read. stopCheck avoids this
        // state by dropping the reference right after disposing it.
        if (this.mReadCardUseCase != null && this.mReadCardUseCase.isDisposed()) {
            return;
        }
        this.mReadCardListener = listener;
        if (this.mReadCardUseCase == null) {
            // Created once and reused across retries, so retryCheck's isDisposed check sees the
            // same instance that startCheck ran.
            this.mReadCardUseCase = new JalraRixReadCardUseCase(UiThread.getInstance());
        }
        JalraRixReadCardUseCase.Params params = JalraRixReadCardUseCase.Params.forCardReader(this.mBankCard);
        this.mReadCardUseCase.execute(
                new DefaultReadCardObserver(listener),
                params
        );
    }

    @Override
    public void stopCheck() {
        if (mReadCardUseCase != null) {
            this.mReadCardUseCase.dispose();
        }
        // Nulling these makes the next startCheck build a fresh use case, and makes retryCheck do
        // nothing for a stopped reader.
        this.mReadCardUseCase = null;
        this.mReadCardListener = null;
        if (mRetryHandler != null) {
            // Cancels a pending delayed startCheck, so a retry queued just before stopping cannot
            // restart the read.
            mRetryHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (mBankCard != null) {
                // Asks the device to break off its current command; a RemoteException is only
                // printed and does not stop the teardown.
                this.mBankCard.breakOffCommand();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void retryCheck() {
        if (mReadCardUseCase != null) {
            if (!mReadCardUseCase.isDisposed() && mReadCardListener != null) {
                // Handler() binds to the looper of the thread calling retryCheck. The field is
                // overwritten on each retry, so stopCheck can cancel only the most recent handler.
                mRetryHandler = new Handler();
                mRetryHandler.postDelayed(
                        () -> startCheck(mReadCardListener),
                        2500);
            }
        }
    }

    /**
     * Non-static so that it can call the outer retryCheck. It keeps its own copy of the listener,
     * which stopCheck's clearing of mReadCardListener does not affect.
     */
    private class DefaultReadCardObserver extends ReadCardObserver {
        private final ReadCardListener mListener;

        DefaultReadCardObserver(ReadCardListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onNext(ReadCardResult readCardResult) {
            super.onNext(readCardResult);
            if (mListener != null) {
                mListener.onNext(readCardResult);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Completion follows a successful read, so this re-arms the reader and reading
            // continues card after card until stopCheck.
            retryCheck();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.i(TAG, "onError: " + e);
            // Timeouts are retried silently, and the listener never sees them. Any other error
            // goes to the listener and ends the loop, because no retry is scheduled.
            if (e instanceof WaitReadCardTimeOutException) {
                retryCheck();
            } else {
                if (mListener != null) {
                    mListener.onError(e);
                }
            }
        }
    }
}
