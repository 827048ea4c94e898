/*
 * Wraps one Sunmi HardwareOpt.checkCard call as an Observable that runs on a single-thread
 * executor. The subscribe body starts the check with a SunmiReadCardback bound to the emitter;
 * that callback turns a detected card into one ReadCardResult and then completes, or turns a
 * hardware error into ReadCardFailedException. Exceptions thrown by checkCard itself, including a
 * null handle in Params, go to onError instead of escaping.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n.cardreader;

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
import io.reactivex.ObservableOnSubscribe;

/**
 * Desc ${刷卡}
 */

public class SunmiP1NReadCardUseCase extends UseCase<ReadCardResult, SunmiP1NReadCardUseCase.Params> {


  private static final String TAG = SunmiP1NReadCardUseCase.class.getSimpleName();

  public SunmiP1NReadCardUseCase(ExecutionThread executionThread) {
    super(new SingleThreadExecutor(), executionThread);
  }

  @Override
  public Observable<ReadCardResult> buildUseCaseObservable(final Params params) {


    return Observable.create(new ObservableOnSubscribe<ReadCardResult>() {
      @Override
      public void subscribe(final ObservableEmitter<ReadCardResult> emitter) throws Exception {
        try {
          params.mHardwareOpt.checkCard(params.mCardType, new SunmiReadCardback(emitter), 10000);
        } catch (Exception e) {
          e.printStackTrace();
          Log.d(TAG, "onStart ReadCard Failed:" + e);
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Reports the state of the base class's disposables; callers use it to decide whether to start
   * or retry a check.
   */
  public boolean isDisposed() {
    return mDisposables.isDisposed();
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
    public void onCardDetected(PayCardInfo info) throws RemoteException {
      Log.d(TAG, "onCardDetected: " + info);
      ReadCardResult result = new ReadCardResult();
      String cardID;
      // The uuid wins over track2. For a uuid, the hex string goes through HexUtil.parseHex for
      // cardID and is kept unchanged as hexCardId. A track2 value is used as it is. A card with
      // neither yields result false with an empty ID rather than an error.
      if (!TextUtils.isEmpty(info.uuid)) {
        result.setResult(true);
        cardID = info.uuid;
        result.setCardID(HexUtil.parseHex(cardID));
        result.setHexCardId(cardID);
      } else if (!TextUtils.isEmpty(info.track2)) {
        result.setResult(true);
        cardID = info.track2;
        result.setCardID(cardID);
      } else {
        result.setResult(false);
        result.setCardID("");
      }
      // Completing right after the single result ends this check, so each subscription reports at
      // most one card.
      mEmitter.onNext(result);
      mEmitter.onComplete();
    }

    @Override
    public void onError(int code, String message) throws RemoteException {
      Log.e(TAG, "onFindCardError: " + message + ", " + code);
      mEmitter.onError(new ReadCardFailedException("onReadCardError: " + code + ", " + message));
    }
  }

  /**
   * Carries the hardware handle and card type to buildUseCaseObservable; it is built only through
   * forJob.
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
