package com.sunmi.payment;

import android.content.Context;

/**
 * Stand-in for the Sunmi payment SDK's PaymentService, which hands a payment request (JSON) to the
 * terminal's cashier app. There is no cashier app here: a request is kept as pending, and it is
 * neither launched nor refused until a test answers it through the kept callback.
 */
public class PaymentService {

    private static final PaymentService INSTANCE = new PaymentService();

    private Context mContext;
    private String mPendingRequest;
    private PaymentCallback mPendingCallback;

    private PaymentService() {
    }

    public static PaymentService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void callPayment(String request, PaymentCallback callback) {
        mPendingRequest = request;
        mPendingCallback = callback;
    }

    public String getPendingRequest() {
        return mPendingRequest;
    }

    public PaymentCallback getPendingCallback() {
        return mPendingCallback;
    }

    public interface PaymentCallback {
        void callSuccess();

        void callFail();
    }
}
