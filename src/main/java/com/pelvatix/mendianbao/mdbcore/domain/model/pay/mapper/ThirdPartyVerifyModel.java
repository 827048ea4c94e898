/*
 * Carries the original price from a third-party verify response, with Lombok accessors and
 * toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.pay.mapper;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class ThirdPartyVerifyModel {

    @Setter
    @Getter
    private BigDecimal originalPrice;
}
