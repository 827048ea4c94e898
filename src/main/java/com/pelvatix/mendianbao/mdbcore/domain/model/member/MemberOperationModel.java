package com.pelvatix.mendianbao.mdbcore.domain.model.member;

/**
 * 会员操作参数
 */

public class MemberOperationModel {
}
