/*
 * Bean with one String field, originalPrice, kept as text with no numeric parsing or validation.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon;

public class ThirdPartyVerifyRecord {

    private String originalPrice;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
