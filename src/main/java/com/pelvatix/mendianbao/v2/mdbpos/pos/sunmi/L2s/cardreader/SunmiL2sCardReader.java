/*
 * Detects cards through the Sunmi pay service's HardwareOpt and reuses the P14G read-card use
 * case. init starts an asynchronous service connection and builds the card type mask, and the
 * connection callback later stores HardwareOpt. startCheck creates the use case once and runs it
 * with an observer that passes results and errors to the listener. On completion or error the
 * observer calls retryCheck, which schedules another startCheck 2.5 seconds later, so reading
 * repeats in a loop. stopCheck ends the loop by disposing the use case, setting it to null and
 * cancelling the hardware check.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.L2s.cardreader;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p14g.cardreader.SunmiP14GReadCardUseCase;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;

import sunmi.payservicelib.SunmiPayService;

public class SunmiL2sCardReader implements CardReader {
    private static final String TAG=SunmiL2sCardReader.class.getSimpleName();
    /**
     * Created lazily by startCheck and set to null by stopCheck. Pending retries compare against
     * this field to decide whether they still belong to the running loop.
     */
    private SunmiP14GReadCardUseCase mReadCardUseCase;
    
    private HardwareOpt mHardwareOpt;
    private int mCardType;
    private ReadCardListener mReadCardListener;
    
    public static SunmiL2sCardReader forCardReader() {
        return new SunmiL2sCardReader();
    }

    public void init(Context context) {
        Log.d(TAG, "SunmiP1NCardReader init");
        SunmiPayService.getInstance().connectPayService(context, mConnCallback );
        // Card type is a bit mask of the card kinds to detect
        mCardType = 0;
        mCardType += 0x08;
        mCardType += 0x01;
    }

    @Override
    public void startCheck(ReadCardListener listener) {
        // A use case that exists but is already disposed blocks the start. After stopCheck the
        // field is null, so the next start builds a fresh use case.
        if (mReadCardUseCase != null && mReadCardUseCase.isDisposed()) {
            return;
        }
        mReadCardListener = listener;
        if (mReadCardUseCase == null) {
            mReadCardUseCase = new SunmiP14GReadCardUseCase(UiThread.getInstance());
        }
        // mHardwareOpt is read at call time, so it holds null if the service connection has not
        // arrived yet.
        mReadCardUseCase.execute(new DefaultReadCardObserver(listener), SunmiP14GReadCardUseCase.Params.forJob(mHardwareOpt, mCardType));
    }

    @Override
    public void stopCheck() {
        if (mReadCardUseCase != null) {
            mReadCardUseCase.dispose();
        }
        mReadCardListener = null;
        // Clearing the field makes any retry already scheduled find a different use case and skip
        // its restart.
        mReadCardUseCase = null;

        // Any exception from the cancel, including one caused by a null mHardwareOpt, is logged
        // instead of thrown, so stopCheck always returns normally.
        try {
            mHardwareOpt.cancelCheckCard();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onCancelCheckCard Failed:" + e);
        }
    }

    @Override
    public void retryCheck() {
        if (mReadCardUseCase != null && !mReadCardUseCase.isDisposed() && mReadCardListener != null) {
            // The current use case is captured so that the delayed task can tell whether stopCheck
            // or a new start replaced it.
            final SunmiP14GReadCardUseCase useCase = mReadCardUseCase;
            // The no-argument Handler binds to the Looper of the thread that calls retryCheck, so
            // the restart runs on that thread.
            new Handler().postDelayed(() -> {
                // For example, if stopCheck runs one second after this post, the field is null
                // when the delay ends, the comparison fails, and no restart happens.
                if (useCase == mReadCardUseCase && !useCase.isDisposed()) {
                    // The listener is read when the task runs, not when it was posted.
                    startCheck(mReadCardListener);
                }
            }, 2500L);
        }
    }

    /**
     * Created as a field initializer, so it already exists when init passes it to
     * connectPayService.
     */
    private SunmiPayService.ConnCallback mConnCallback = new SunmiPayService.ConnCallback() {
        @Override
        public void onServiceConnected() {
            try {
                mHardwareOpt = SunmiPayService.getInstance().mHardwareOpt;
                Log.d(TAG, "onConn SunmiPayService Success");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "onConn SunmiPayService Failed:" + e);
            }
        }


        @Override
        public void onServiceDisconnected() {
        }
    };

    /**
     * A new observer is made for each startCheck call and stays tied to that call's listener.
     */
    private class DefaultReadCardObserver extends ReadCardObserver {
        
        private final ReadCardListener mListener;
        
        DefaultReadCardObserver(ReadCardListener listener) {
            this.mListener = listener;
        }
        
        @Override
        public void onNext(ReadCardResult result) {
            super.onNext(result);
            if (mListener != null) {
                mListener.onNext(result);
            }
        }
        
        @Override
        public void onComplete() {
            super.onComplete();
            // Completion re-arms the reader, so a finished read leads to another check after the
            // retry delay.
            retryCheck();
        }
        
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mListener != null) {
                mListener.onError(e);
            }
            
            // A failed read also retries, after the error has been passed to the listener.
            retryCheck();
        }
    }

}
