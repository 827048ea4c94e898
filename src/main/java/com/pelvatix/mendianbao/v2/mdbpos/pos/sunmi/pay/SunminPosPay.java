/*
 * Implements CardPayer on top of SunmiSwipeCardUseCase: consume starts the use case with the
 * caller's params and listener, the inner observer forwards results and errors, and destroy
 * disposes the use case. The use case object is created once and reused for later consume calls.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.DefaultPosObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;

public class SunminPosPay implements CardPayer {


  private static final String TAG = SunminPosPay.class.getSimpleName();
  private CardPayListener mCardPayListener;
  private SunmiSwipeCardUseCase.Params mParams;

  private SunmiSwipeCardUseCase sunmiSwipeCardUseCase;

  public static SunminPosPay forSunminPosPay() {
    return new SunminPosPay();
  }

  @Override
  public void consume(CardPayListener listener, HasParams params) {
    // Throws ClassCastException for any HasParams that is not SunmiSwipeCardUseCase.Params. It is
    // stored before the disposed check, so retryCheck can resend the same params.
    mParams = (SunmiSwipeCardUseCase.Params) params;

    if (sunmiSwipeCardUseCase != null && sunmiSwipeCardUseCase.isDisposed()) {
      return;
    }
    if (sunmiSwipeCardUseCase == null) {
      sunmiSwipeCardUseCase = new SunmiSwipeCardUseCase(UiThread.getInstance());
    }
    this.mCardPayListener = listener;
    sunmiSwipeCardUseCase.execute(new DefaultUnionPosPayObserver(listener),(SunmiSwipeCardUseCase.Params)params);
  }

  @Override
  public void destroy() {
    if (sunmiSwipeCardUseCase != null) {
      // The reference is kept after dispose, so a later consume returns early whenever isDisposed
      // reports true.
      sunmiSwipeCardUseCase.dispose();
    }
    mCardPayListener = null;
    mParams = null;
  }

  public void retryCheck() {
    Log.i(TAG, "retryCheck: ");
    // Replays the last listener and params through consume; it needs both to be set and the use
    // case to be still live.
    if (sunmiSwipeCardUseCase != null && !sunmiSwipeCardUseCase.isDisposed()) {
      if (mCardPayListener != null && mParams!= null) {
        consume(mCardPayListener,mParams);
      }
    }
  }


  /**
   * Only onNext and onError are overridden; completion is left to DefaultPosObserver.
   */
  private class DefaultUnionPosPayObserver extends DefaultPosObserver<PayResult> {


    private final CardPayListener mListener;

    DefaultUnionPosPayObserver(CardPayListener listener) {
      mListener = listener;
    }

    @Override
    public void onNext(PayResult t) {
      super.onNext(t);
      if (mListener != null) {
        mListener.onNext(t);
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // Every error, SunmiPaymentFailedException or otherwise, reaches the listener after the
      // base observer.
      if (mListener != null) {
        mListener.onError(e);
      }
    }

  }
}
