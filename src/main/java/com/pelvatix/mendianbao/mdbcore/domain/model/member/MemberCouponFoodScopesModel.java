/*
 * Describes one item scope that a member coupon applies to: a target name, a scope type, the
 * target's unit name and a brand ID. All four are plain strings, and their setters accept any
 * value, including null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

/**
 * 会员可用优惠券货品范围
 */

public class MemberCouponFoodScopesModel implements Serializable {

    /**
     * 范围名称
     */
    private String targetName;

    /**
     * 范围类型
     */
    private String scopeType;

    /**
     * 适用菜品单位名称
     */
    private String targetUnitName;

    /**
     * 品牌ID
     */
    private String brandID;

    public String getTargetName() {
        return targetName;
    }

    public String getScopeType() {
        return scopeType;
    }

    public String getTargetUnitName() {
        return targetUnitName;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetUnitName(String targetUnitName) {
        this.targetUnitName = targetUnitName;
    }

    /**
     * Prints all four fields through their getters; unset fields appear as null.
     */
    @Override
    public String toString() {
        return "MemberCouponFoodScopesModel(targetName=" + this.getTargetName() + ", scopeType=" + this.getScopeType() + ", targetUnitName=" + this.getTargetUnitName() + ", brandID=" + this.getBrandID() + ")";
    }
}
