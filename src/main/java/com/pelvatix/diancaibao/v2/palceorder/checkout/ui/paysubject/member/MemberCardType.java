/*
 * Pairs each member card type with the CRM channel id and third-party platform id passed on when
 * that type is picked. Three types share channel id "1" and differ only by platform id.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

public enum MemberCardType {
    _PELVATIX ("1",""),
    _5I ("5",""),
    _ALIPAY ("1","40"),
    _WECHAT ("1","30");

    private String crmChannelId;
    private String trdPlatformId;

    public String getCrmChannelId() {
        return crmChannelId;
    }
    public String getTrdPlatformId() {
        return trdPlatformId;
    }

    MemberCardType(String crmChannelId,String trdPlatformId) {
        this.crmChannelId = crmChannelId;
        this.trdPlatformId = trdPlatformId;
    }
}
