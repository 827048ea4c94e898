/*
 * Drives card detection on a Sunmi P1N terminal: init connects to SunmiPayService and captures its
 * HardwareOpt, startCheck runs SunmiP1NReadCardUseCase with that handle and a card type, and the
 * inner observer relays each result or error to the caller's listener. After every completion or
 * error the observer calls retryCheck, so detection re-arms itself until stopCheck disposes and
 * clears the use case. init must run before startCheck, because the hardware handle and card type
 * are set only there.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n.cardreader;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardObserver;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;

import sunmi.payservicelib.SunmiPayService;

/**
 * Desc ${刷卡}
 */
public class SunmiP1NCardReader implements CardReader {


  private static final String TAG = SunmiP1NCardReader.class.getSimpleName();

  private HardwareOpt mHardwareOpt;
  /**
   * Card type passed to checkCard; init leaves it at 9 (0, then plus 8, then plus 1).
   */
  private int mCardType;

  private ReadCardListener mReadCardListener;

  private SunmiPayService.ConnCallback mConnCallback = new SunmiPayService.ConnCallback() {
    @Override
    public void onServiceConnected() {
      try {
        // Until this callback runs, mHardwareOpt is null, and a check started earlier fails inside
        // the use case's try block and reaches the listener as an error.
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


  private SunmiP1NReadCardUseCase mReadCardUseCase;


  public static SunmiP1NCardReader forCardReader() {
    return new SunmiP1NCardReader();
  }

  public void init(Context context) {
    Log.d(TAG, "SunmiP1NCardReader init");
    SunmiPayService.getInstance().connectPayService(context, mConnCallback);
    mCardType = 0;
    mCardType += 8;
    mCardType++;
  }

  @Override
  public void startCheck(ReadCardListener listener) {
    // A use case that is still held but already disposed blocks new checks; stopCheck avoids this
    // by nulling the reference, so the next start builds a fresh one.
    if (mReadCardUseCase != null && mReadCardUseCase.isDisposed()) {
      return;
    }
    mReadCardListener = listener;
    if (mReadCardUseCase == null) {
      mReadCardUseCase = new SunmiP1NReadCardUseCase(UiThread.getInstance());
    }
    mReadCardUseCase.execute(new DefaultReadCardObserver(mReadCardListener), SunmiP1NReadCardUseCase.Params.forJob(mHardwareOpt, mCardType));
  }


  @Override
  public void stopCheck() {
    if (mReadCardUseCase != null) {
      mReadCardUseCase.dispose();
    }
    mReadCardListener = null;
    // With the use case nulled, retryCheck does nothing, which ends the observer's re-arm loop.
    mReadCardUseCase = null;
    try {
      mHardwareOpt.cancelCheckCard();
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, "onCancelCheckCard Failed:" + e);
    }
  }

  @Override
  public void retryCheck() {
    if (mReadCardUseCase != null && !mReadCardUseCase.isDisposed()) {
      if (mReadCardListener != null) {
        startCheck(mReadCardListener);
      }
    }
  }

  private class DefaultReadCardObserver extends ReadCardObserver {
    private final ReadCardListener mListener;

    DefaultReadCardObserver(ReadCardListener listener) {
      mListener = listener;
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
      // Re-arms detection after each card is reported.
      retryCheck();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      if (mListener != null) {
        mListener.onError(e);
      }
      retryCheck();
    }
  }
}
