/*
 * Runs a payment-app transaction through AppHelper.callTrans on a single-thread executor. The
 * app's end callback is turned into a PayResult whose other-data field holds the returned string.
 * Params carries the Activity, app name, transaction id and a JSON request built by one of three
 * factories: pay, query or cancel. Each factory puts the request keys its operation needs and
 * turns the receipt flag off.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.pay;

import android.app.Activity;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.dorsaza.AppHelper;
import com.dorsaza.anypay.service.IOnTransEndListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionPosPayUseCase extends UseCase<PayResult, UnionPosPayUseCase.Params> {

    public UnionPosPayUseCase(ExecutionThread postExecutionThread) {
        super(new SingleThreadExecutor(), postExecutionThread);
    }

    /**
     * True once the use case's disposables have been disposed; UnionPosPay checks this to stop
     * reusing the instance.
     */
    public boolean isDisposed() {
        return mDisposables.isDisposed();
    }

    @Override
    public Observable<PayResult> buildUseCaseObservable(final Params params) {
        return Observable.create(new ObservableOnSubscribe<PayResult>() {


            @Override
            public void subscribe(final ObservableEmitter<PayResult> emitter) throws Exception {

                // The observable emits one PayResult per onEnd callback, and this code calls
                // neither onComplete nor onError on the emitter, so the subscription ends only
                // when it is disposed or subscribe itself throws.
                AppHelper.callTrans(params.activity, params.appName, params.transId, params.json, new IOnTransEndListener () {

                    @Override
                    public void onEnd(String s) {
                        super.onEnd(s);
                        PayResult result = new PayResult();
                        result.setOtherData(s);
                        emitter.onNext(result);
                    }
                });

            }


        });

    }


    public static class Params implements HasParams {

        private Activity activity;

        private JSONObject json;

        private String appName;

        private String transId;

        public Params(Activity activity, JSONObject json, String appName, String transId) {
            this.activity = activity;
            this.json = json;
            this.appName = appName;
            this.transId = transId;
        }

        public static Params forParamsToPay(Activity activity, BigDecimal amt, String appName, String transId, String extOrderNo) {


            JSONObject json = new JSONObject();
            // On a JSONException the stack trace is printed and Params is still returned, holding
            // only the keys put before the failure.
            try {

                json.put("appId", "YOUR_APP_ID");  //appId:业务应用Id
                // Scales amt by 100 into the fen unit of the request: 12.34 becomes 1234, and
                // intValue drops any fraction, so 12.345 also becomes 1234; amt must not be null.
                json.put("amt", amt.multiply(BigDecimal.valueOf(100)).intValue()); //消费金额，单位为分
                json.put("extOrderNo", extOrderNo);
                Log.i("dhdhdh", "forParamsToPay: "+extOrderNo);
                // The flag is put as the string "false", not as a boolean.
                json.put("isNeedPrintReceipt", "false"); //收款小票打印：false 不打印

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new Params(activity, json, appName, transId);
        }

        public static Params forParamsToQuery(Activity activity, String appName, String transId, String extOrderNo) {

            JSONObject json = new JSONObject();
            try {

                json.put("appId", "YOUR_APP_ID");  //appId:业务应用Id
                json.put("isNeedPrintReceipt", "false"); //收款小票打印：false 不打印
                json.put("extOrderNo", extOrderNo); //外部订单号
                Log.i("dhdhdh", "forParamsToQuery: "+extOrderNo);
                // The query request carries no amount; the order is identified by extOrderNo.
                json.put("tradeType", "useScan"); //业务类型

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new Params(activity, json, appName, transId);
        }

        public static Params forParamsToCancel(Activity activity, String appName, String transId, String extOrderNo, String orgTraceNo) {

            JSONObject json = new JSONObject();
            try {
                json.put("appId", "YOUR_APP_ID");  //appId:业务应用Id
                json.put("extOrderNo", extOrderNo); //外部订单号
                // userScan is put as a real boolean, unlike the string receipt flag.
                json.put("userScan", false);
                json.put("orgTraceNo", orgTraceNo); //原流水号
                json.put("isNeedPrintReceipt", "false"); //收款小票打印：false 不打印

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new Params(activity, json, appName, transId);
        }

    }
}
