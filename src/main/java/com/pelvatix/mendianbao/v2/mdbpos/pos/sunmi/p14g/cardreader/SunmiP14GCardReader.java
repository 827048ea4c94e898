/*
 * Polls for cards through the pay service's hardware interface, repeating a single-shot read until
 * stopped. init binds to SunmiPayService and builds the card-type mask; the hardware handle only
 * arrives later, in the connection callback. startCheck runs a SunmiP14GReadCardUseCase whose
 * observer forwards each result or error to the listener and then calls retryCheck. retryCheck
 * restarts the read after 2500 ms, as long as the same job and listener are still current.
 * stopCheck disposes the job, clears the listener and cancels the hardware check, which also drops
 * any queued retry.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p14g.cardreader;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;

import sunmi.payservicelib.SunmiPayService;

public class SunmiP14GCardReader implements CardReader {
    private static final String TAG = SunmiP14GCardReader.class.getSimpleName();

    private HardwareOpt mHardwareOpt;
    private SunmiP14GReadCardUseCase mReadCardUseCase;
    private int mCardType;

    /**
     * Stores the hardware handle once the service binds. Until then mHardwareOpt is null, and a
     * check started earlier fails inside the use case, reaching the listener as an error followed
     * by a retry.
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

    public static SunmiP14GCardReader forCardReader() {
        return new SunmiP14GCardReader();
    }

    public void init(Context context) {
        Log.d(TAG, "SunmiP1NCardReader init");
        SunmiPayService.getInstance().connectPayService(context, mConnCallback);
        // card type bit flags passed to checkCard
        mCardType = 0;
        // Sets bit 3 and then bit 0, so the mask ends up as 8 | 1 = 9.
        mCardType |= 1 << 3;
        mCardType |= 1;
    }


    private ReadCardListener mReadCardListener;

    @Override
    public void startCheck(ReadCardListener readCardListener) {
        // A job that exists but is already disposed blocks a restart. Otherwise the use case is
        // created once and reused for each check, with new params carrying whatever hardware
        // handle is current.
        if(mReadCardUseCase!=null&&mReadCardUseCase.isDisposed()) {
            return;
        }
        mReadCardListener = readCardListener;
        if (mReadCardUseCase == null) {
            mReadCardUseCase = new SunmiP14GReadCardUseCase(UiThread.getInstance());
        }
        mReadCardUseCase.execute(new DefaultReadCardObserver(readCardListener),
                SunmiP14GReadCardUseCase.Params.forJob(mHardwareOpt, mCardType));
    }

    @Override
    public void stopCheck() {
        if (mReadCardUseCase != null) {
            mReadCardUseCase.dispose();
        }
        mReadCardListener=null;
        mReadCardUseCase = null;
        try {
            mHardwareOpt.cancelCheckCard();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onCancelCheckCard Failed:" + e);
        }
    }

    /**
     * Captures the current job so the delayed task can tell whether stopCheck or a newer start has
     * replaced it, in which case the retry is skipped. The no-argument Handler posts to the
     * calling thread's looper.
     */
    @Override
    public void retryCheck() {
        if (mReadCardUseCase != null&&!mReadCardUseCase.isDisposed()&&mReadCardListener!=null) {

            final SunmiP14GReadCardUseCase useCase = mReadCardUseCase;
            new Handler().postDelayed(() -> {
                if (useCase == mReadCardUseCase && mReadCardListener != null) {
                    startCheck(mReadCardListener);
                }
            },2500);
        }
    }

    /**
     * Bridges use-case events to the listener captured at start. Both completion and error lead to
     * another delayed check, so polling continues until stopCheck.
     */
    private class DefaultReadCardObserver extends ReadCardObserver {
        private final ReadCardListener mListener;

        DefaultReadCardObserver(ReadCardListener listener) {
            mListener = listener;
        }

        @Override
        public void onNext(ReadCardResult readCardResult) {
            super.onNext(readCardResult);
            if(mListener!=null) {
                mListener.onNext(readCardResult);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            retryCheck();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mListener!=null) {
                mListener.onError(e);
            }
            retryCheck();
        }
    }


}
