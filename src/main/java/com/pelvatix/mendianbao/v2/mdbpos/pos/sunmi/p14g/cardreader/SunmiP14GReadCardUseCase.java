/*
 * Wraps one card-detection request on the pay-service hardware as an RxJava Observable.
 * buildUseCaseObservable calls checkCard with the handle and mask from Params. The AIDL callback
 * turns a detected card into a ReadCardResult, emits it once and completes, or emits a
 * ReadCardFailedException when the service reports an error. Each subscription therefore yields at
 * most one card, and repeated reading is left to the caller re-executing the use case. Scheduling
 * goes through the UseCase base, given a SingleThreadExecutor and the supplied execution thread.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p14g.cardreader;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.exception.ReadCardFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.util.HexUtil;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class SunmiP14GReadCardUseCase extends UseCase<ReadCardResult, SunmiP14GReadCardUseCase.Params> {
    private static final String TAG = SunmiP14GReadCardUseCase.class.getSimpleName();

    public SunmiP14GReadCardUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    /**
     * Reports the disposed state of the base class's disposable container; the card reader uses it
     * to decide whether to start or retry.
     */
    public boolean isDisposed() {
        return mDisposables.isDisposed();
    }

    @Override
    public Observable<ReadCardResult> buildUseCaseObservable(Params params) {
        // Any exception from checkCard, including one from a null hardware handle, becomes an
        // error on the stream instead of escaping the subscription. The value 10000 is passed as
        // the timeout argument.
        return Observable.create(emitter -> {
            try {
                params.mHardwareOpt.checkCard(params.mCardType, new SunmiReadCardback(emitter), 10000);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "onStart ReadCard Failed:" + e);
                emitter.onError(new ReadCardFailedException(e.getMessage()));
            }
        });
    }

    private class SunmiReadCardback extends ReadCardCallback.Stub {
        private final ObservableEmitter<ReadCardResult> mEmitter;

        private SunmiReadCardback(ObservableEmitter<ReadCardResult> emitter) {
            mEmitter = emitter;
        }

        @Override
        public void onStartCheckCard() throws RemoteException {
            Log.d(TAG, "onStartCheckCard");
        }

        @Override
        public void onCardDetected(PayCardInfo payCardInfo) throws RemoteException {
            Log.d(TAG, "onCardDetected");
            // A uuid wins over track2. A uuid is stored both parsed by HexUtil as the card ID and
            // raw as the hex ID, track2 is used verbatim, and with neither present the result is
            // marked failed with an empty ID.
            ReadCardResult result = new ReadCardResult();
            if (!TextUtils.isEmpty(payCardInfo.uuid)) {
                result.setResult(true);
                result.setCardID(HexUtil.parseHex(payCardInfo.uuid));
                result.setHexCardId(payCardInfo.uuid);
            } else if (!TextUtils.isEmpty(payCardInfo.track2)) {
                result.setResult(true);
                result.setCardID(payCardInfo.track2);
            } else {
                result.setResult(false);
                result.setCardID("");
            }

            mEmitter.onNext(result);
            mEmitter.onComplete();
        }

        @Override
        public void onError(int code, String msg) throws RemoteException {
            Log.e(TAG, "onFindCardError: " + msg + ", " + code);
            mEmitter.onError(new ReadCardFailedException("onReadCardError: " + code + ", " + msg));
        }
    }

    /**
     * Carries the hardware handle and the card-type mask into the observable. Instances are built
     * only through forJob, and the handle may be null if the service has not yet connected.
     */
    public static class Params {
        private HardwareOpt mHardwareOpt;
        private int mCardType;

        private Params(HardwareOpt hardwareOpt, int cardType) {
            mHardwareOpt = hardwareOpt;
            mCardType = cardType;
        }

        public static Params forJob(HardwareOpt hardwareOpt, int cardType) {
            return new Params(hardwareOpt, cardType);
        }
    }

}
