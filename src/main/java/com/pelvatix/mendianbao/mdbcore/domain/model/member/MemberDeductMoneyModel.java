package com.pelvatix.mendianbao.mdbcore.domain.model.member;

/**
 * 会员卡支付
 */

public class MemberDeductMoneyModel {
}
