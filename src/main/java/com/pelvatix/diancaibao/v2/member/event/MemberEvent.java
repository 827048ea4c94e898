/*
 * A simple event that carries a member ID and a page type, which should be one of the PAGE_
 * constants; pageType defaults to 0, which is PAGE_STORE.
 */
package com.pelvatix.diancaibao.v2.member.event;

public class MemberEvent {
    public static final int PAGE_STORE = 0; //储值
    public static final int PAGE_QUERY = 1; //结账
    public static final int PAGE_MULTIPLE_QUERY = 2; //多卡类型

    private int pageType;
    private String memberID;

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public String getMemberID() {
        return memberID;
    }

}
