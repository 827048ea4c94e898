/*
 * Launches the Sunmi cashier component for a consume or a refund and reports whether the launch
 * worked. Params turns the amount and order key into a JSON string that callPayment receives.
 * callSuccess emits one empty PayResult and then completes, while callFail emits
 * SunmiPaymentFailedException. The emitted PayResult carries no payment data, so it only signals
 * that the component started.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay;

import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.exception.SunmiPaymentFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.sunmi.payment.PaymentService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc ${刷卡}
 */

public class SunmiSwipeCardUseCase extends UseCase<PayResult,SunmiSwipeCardUseCase.Params> {

  static final String TAG = SunmiSwipeCardUseCase.class.getSimpleName();

  public SunmiSwipeCardUseCase(ExecutionThread executionThread) {
    super(new SingleThreadExecutor(), executionThread);
  }


  @Override
  public Observable<PayResult> buildUseCaseObservable(Params params) {

    return Observable.create(new ObservableOnSubscribe<PayResult>() {
      @Override
      public void subscribe(final ObservableEmitter<PayResult> emitter) throws Exception {
        // The callback is the only thing that ends this Observable; if neither method is invoked,
        // the subscriber never gets a terminal event.
        PaymentService.getInstance().callPayment(params.mParams, new PaymentService.PaymentCallback() {
          @Override
          public void callFail() {
            Log.i(TAG, "callFail: third part callFail");
            //callFail()是指拉起失败，下游应该是接不了支付响应了
            emitter.onError(new SunmiPaymentFailedException("收银台组件叫起失败,请重试."));
          }

          @Override
          public void callSuccess() {
            Log.i(TAG, "callSuccess: third part callSuccess");
            emitter.onNext(new PayResult());
            emitter.onComplete();
          }
        });
      }
    });
  }

  public boolean isDisposed() {
    return mDisposables.isDisposed();
  }


  public static class Params implements HasParams {




    private static final String packageName = "com.example.app";
    private static final String transType_consume = "00";//收银台的交易是consume 00
    private static final String transType_refound = "09";//收银台的交易是refound 09 退款用

    private static final String appType = "00";

    private String mParams;
    private Gson gson = new Gson();

    /**
     * consume
     * @param payAmount 支付金额
     * @param saasOrderKey  业务单号
     */
    public static Params forConsume(Long payAmount, String saasOrderKey){
      // For example, forConsume(100L, "A1") serializes to JSON holding appType "00", appId,
      // transType "00", amount 100, and "A1" under both saasOrderKey and businessId; key order
      // follows the HashMap, not the order of the put calls.
      Map<String,Object> params = new HashMap<>();
      params.put("appType",appType);
      params.put("appId",packageName);
      params.put("transType",transType_consume);
      params.put("amount",payAmount);
      params.put("saasOrderKey",saasOrderKey);
      params.put("businessId",saasOrderKey);
      return new Params(params);
    }

    /**
     * refund
     * @param payAmount 支付金额
     * @param saasOrderKey  业务单号
     */
    public static Params forRefund(Long payAmount, String saasOrderKey){
      Map<String,Object> params = new HashMap<>();
      params.put("appType",appType);
      params.put("appId",packageName);
      // This is the only entry that differs from forConsume.
      params.put("transType",transType_refound);
      params.put("amount",payAmount);
      params.put("saasOrderKey",saasOrderKey);
      params.put("businessId",saasOrderKey);
      return new Params(params);
    }

    private Params(Map<String,Object> params) {
      // The gson field initializer has already run when this body executes. Gson drops entries
      // whose value is null by default, so a null amount or order key is simply absent from the
      // JSON.
      mParams =  gson.toJson(params);
      Log.i(TAG, "Params: "+mParams);
    }

  }
}
