package com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay;

/**
 * Callback for one card payment: onNext on success, onError on failure.
 */
public interface CardPayListener {

    /**
     * 成功回调
     *
     * @param result 结果
     */
    void onNext(PayResult result);

    /**
     * 错误回调
     *
     * @param throwable 异常
     */
    void onError(Throwable throwable);
}
