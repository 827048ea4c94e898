package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

/**
 * 操作项点击
 */
public interface BaseRecvOrderListener {
    /**
     * 接受
     *
     * @param index
     */
    void onAccept(int index);

    /**
     * 拒绝
     *
     * @param index
     */
    void onReject(int index);

    /**
     * 提交平台
     *
     * @param index
     */
    void onSubmit(int index);

    /**
     * 平台接受
     *
     * @param index
     */
    void onPlatform(int index);

    /**
     * 平台配送
     *
     * @param index
     */
    void onDelivering(int index);

    /**
     * 取消提交平台
     *
     * @param index
     */
    void onCancelPlatform(int index);

    /**
     * 已配送
     *
     * @param index
     */
    void onDelivered(int index);

    /**
     * 打印小票
     *
     * @param index
     */
    void onPrint(int index);

    /**
     * 自提完成、订单完成
     *
     * @param index
     */
    void onPickUp(int index);

    /**
     * 退款
     *
     * @param index
     */
    void onRefund(int index);

    /**
     * 接受退款
     *
     * @param index
     */
    void onAcceptRefund(int index);

    /**
     * 拒绝退款
     *
     * @param index
     */
    void onRejectRefund(int index);
}
