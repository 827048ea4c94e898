/*
 * Runs a card consume or refund through CashierPlusHelper and turns its callback into an
 * Observable of PayResult. The static Params factories and the Builder fill a string map of
 * request fields and set a type tag. buildUseCaseObservable reads that tag to choose consume or
 * refund, and passes the map on unchanged. A success callback emits a PayResult that holds the raw
 * reply string. A failure callback ends the stream with a ReadCardFailedException.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.exception.ReadCardFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasParams;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.PayResult;
import com.norvovio.cashier.cashieripclib.CashierPlusHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class JalraRixPayUseCase extends UseCase<PayResult, JalraRixPayUseCase.Params> {

    private static final String TAG = "JalraRixPayUseCase";

    /**
     * These tags are stored in Params.type, and that value decides which CashierPlusHelper call
     * runs.
     */
    private static final int TYPE_CONSUME = 1;
    private static final int TYPE_REFUND = 2;

    /**
     * Both failure callbacks share this instance to read the reply JSON.
     */
    final Gson gson = new Gson();

    /**
     * Each instance gets its own SingleThreadExecutor.
     */
    public JalraRixPayUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    /**
     * Reads the disposed flag of the inherited mDisposables container, not the flag of one
     * subscription.
     */
    public boolean isDisposed() {
        return mDisposables.isDisposed();
    }

    /**
     * subscribeOn puts the create block on the Android main thread, so CashierPlusHelper is called
     * there even if a later subscribeOn names another scheduler, because the subscribeOn nearest
     * the source takes effect.
     */
    @SuppressLint("CheckResult")
    @Override
    public Observable<PayResult> buildUseCaseObservable(Params params) {
        // If onFailed arrives with null or empty data, a ReadCardFailedException carrying that
        // data is emitted.
        return Observable.<PayResult>create(emitter -> {
            // Any type other than TYPE_CONSUME takes the refund call. That includes the default 0
            // left by the constructors that take no type, so forRefund1 ends up in refund().
            if (params.type == TYPE_CONSUME) {
                // params.mMap goes to the helper as the factory built it; for example, forConsume1
                // sends action 02, order_amount, note and third_trans_no.
                CashierPlusHelper.consume(params.mContext, params.mMap, new CashierPlusHelper.CashierPlusInvokeCallback() {

                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, "success: " + data);
                        PayResult payResult = new PayResult();
                        // The reply string is stored untouched in otherData, and none of its
                        // fields are parsed on success.
                        payResult.setOtherData(data);
                        emitter.onNext(payResult);
                    }

                    @Override
                    public void onFailed(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            // A non-empty failure reply is read as JSON into JalraRixPayResponse,
                            // and only its msg is carried into the exception.
                            JalraRixPayResponse payResponse = gson.fromJson(data, JalraRixPayResponse.class);

                            emitter.onError(new ReadCardFailedException(payResponse.getMsg()));
                        } else {
                            emitter.onError(new ReadCardFailedException(data));
                        }
                    }
                });
            } else {
                // The callbacks are handled the same way as in the consume branch; only the helper
                // method differs.
                CashierPlusHelper.refund(params.mContext, params.mMap, new CashierPlusHelper.CashierPlusInvokeCallback() {

                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, "success: " + data);
                        PayResult payResult = new PayResult();
                        payResult.setOtherData(data);
                        emitter.onNext(payResult);
                    }

                    @Override
                    public void onFailed(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            JalraRixPayResponse payResponse = gson.fromJson(data, JalraRixPayResponse.class);

                            emitter.onError(new ReadCardFailedException(payResponse.getMsg()));
                        } else {
                            emitter.onError(new ReadCardFailedException(data));
                        }
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bundles the Context, the request map and the type tag; only the first constructor stores
     * orderId.
     */
    public static class Params implements HasParams {

        private Context mContext;
        private HashMap<String, String> mMap;
        private String orderId;
        private int type;

        public Params(Context context, String orderId, HashMap<String, String> map) {
            this.mContext = context;
            this.orderId = orderId;
            this.mMap = map;
        }

        public Params(Context context, HashMap<String, String> map) {
            this.mContext = context;
            this.mMap = map;
        }

        public Params(Context context, HashMap<String, String> map, int type) {
            this.mContext = context;
            this.mMap = map;
            this.type = type;
        }

        /**
         * Example: forConsume1(ctx, "K1", "100", "tea") yields {action=02, order_amount=100,
         * note=tea, third_trans_no=K1}, tagged TYPE_CONSUME.
         */
        public static Params forConsume1(Context context, String orderKey, String payFee, String desc) {
            HashMap<String, String> map = new HashMap<>();
            map.put("action", "02");
            map.put("order_amount", payFee);
            map.put("note", desc);
            map.put("third_trans_no", orderKey);
            return new Params(context, map, TYPE_CONSUME);
        }

        /**
         * The original consume key fills both voucher_no and orig_third_trans_no, and orderKey
         * becomes this refund's third_trans_no.
         */
        public static Params forRefund1(Context context, String orderKey, String consumeOrderKey) {
            HashMap<String, String> map = new HashMap<>();
            map.put("action", "10");
            map.put("voucher_no", consumeOrderKey);
            map.put("third_trans_no", orderKey);
            map.put("orig_third_trans_no", consumeOrderKey);
            return new Params(context, map);
        }

        /**
         * Uses a different key set from forConsume1: there is no action entry, payment_type is
         * fixed to BANKCARD, and out_order_no and description replace third_trans_no and note.
         */
        public static Params forConsume(Context context, String orderId, String payFee, String desc) {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("order_amount", payFee);
            map.put("payment_type", "BANKCARD");
            map.put("out_order_no", orderId);
            map.put("description", desc);
            return new Params(context, map, TYPE_CONSUME);
        }

        /**
         * Links the refund to the earlier sale through orig_out_order_no, and gives the refund its
         * own out_order_no and amount.
         */
        public static Params forRefund(Context context, String consumeOrderId, String refundOrderId, String refundFee, String refundDesc) {
            HashMap<String, String> map = new HashMap<>(3);
            map.put("order_amount", refundFee);
            map.put("orig_out_order_no", consumeOrderId);
            map.put("out_order_no", refundOrderId);
            map.put("description", refundDesc);
            return new Params(context, map, TYPE_REFUND);
        }

        /**
         * Builds the same "action" "02" map as forConsume1, and build() also tags it TYPE_CONSUME.
         */
        public static class Builder {
            /**
             * Starts with action 02; each setter overwrites one key, so calling a setter twice
             * keeps the last value.
             */
            private HashMap<String, String> mHashMap = new HashMap<>();

            public Builder() {
                mHashMap.put("action", "02");
            }

            public Builder orderAmount(String orderAmount) {
                mHashMap.put("order_amount", orderAmount);
                return this;
            }

            public Builder note(String note) {
                mHashMap.put("note", note);
                return this;
            }

            public Builder orderKey(String orderKey) {
                mHashMap.put("third_trans_no", orderKey);
                return this;
            }

            /**
             * The builder's own map is handed over, not copied, so setters called after build also
             * change the returned Params.
             */
            public Params build(Context context) {
                return new Params(context, mHashMap, TYPE_CONSUME);
            }
        }
    }
}
