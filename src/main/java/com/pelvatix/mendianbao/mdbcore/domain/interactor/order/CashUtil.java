/*
 * Builds a cash-payment remark that shows the receivable, received and change amounts, each
 * printed as a plain decimal string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import java.math.BigDecimal;

public class CashUtil {

    private static final String TEMPLATE = "应收：%1$s 实收：%2$s 找零：%3$s";

    private CashUtil() {}

    public static String buildCashPaySetRemark(BigDecimal receivable, BigDecimal received) {
        // Any underpayment returns null. For example, receivable 10.50 and received 20 give change
        // 9.5 and a remark showing 10.5, 20 and 9.5.
        if (received.compareTo(receivable) >= 0) {
            BigDecimal change = received.subtract(receivable);
            return String.format(TEMPLATE,
                    stripTrailingZeros(receivable),
                    stripTrailingZeros(received),
                    stripTrailingZeros(change)
            );
        }

        return null;
    }

    public static String stripTrailingZeros(BigDecimal target) {
        // Zero of any scale prints as "0". Otherwise trailing zeros are dropped without scientific
        // notation, so 12.500 gives "12.5" and 1E+2 gives "100".
        return target.compareTo(BigDecimal.ZERO) == 0 ? "0" : target.stripTrailingZeros().toPlainString();
    }
}
