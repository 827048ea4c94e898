package com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader;

/**
 * Callback for card reads; onNext may fire once per card detected.
 */
public interface ReadCardListener {

    /**
     * 获取卡信息
     *
     * @param result 具体的卡信息
     */
    void onNext(ReadCardResult result);

    /**
     * 错误回调信息
     *
     * @param ex 要处理的异常
     */
    void onError(Throwable ex);
}
