/*
 * Contract for starting, stopping and retrying card reads that report to a ReadCardListener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader;

public interface CardReader {

    /**
     * 开始扫描
     */
    void startCheck(ReadCardListener listener);

    /**
     * 停止扫描
     */
    void stopCheck();

    /**
     * 遇到错误时,尝试重新建立连接，并在后台等待读卡
     */
    void retryCheck();
}
