/*
 * Plain holder of display, printing, voice and remark options for a payment call, with a toString
 * for logging.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.pay;

public class Config {

    /**
     * Has no doc comment and is left out of toString, so it never appears in logged output.
     */
    public String pollingType;
    /** 处理过程显示设置 */
    public Boolean processDisplay;
    /** 购买结果显示设置 */
    public Boolean resultDisplay;
    /** 购买结果打印设置 */
    public Boolean printTicket;
    /** 打印小票id设置 */
    public String printIdType;
    /** 语音播报设置 */
    public Boolean voiceBroadcast;
    /** 支付备注 */
    public String remarks;
    @Override
    public String toString() {
        return "Config{" +
            "processDisplay=" + processDisplay +
            ", resultDisplay=" + resultDisplay +
            ", printTicket=" + printTicket +
            ", printIdType='" + printIdType + '\'' +
            ", voiceBroadcast=" + voiceBroadcast +
            ", remarks='" + remarks + '\'' +
            '}';
    }
}
