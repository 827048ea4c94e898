/*
 * Static helpers for BigDecimal amounts: formatting, the smaller of two values, and a whole-number
 * test.
 */
package com.pelvatix.mendianbao.common.ui.util;

import java.math.BigDecimal;

/**
 * 格式化值类型
 */
public class ValueUtil {

    private ValueUtil() {
    }

    /**
     * Rounds half up to 2 places and drops trailing zeros: 2.005 → "2.01", 2.50 → "2.5", 100 →
     * "100". Zero of any scale prints "0".
     */
    public static String stripTrailingZeros(BigDecimal value) {
        return value.compareTo(BigDecimal.ZERO) == 0
                ? "0"
                : value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static BigDecimal min(BigDecimal value1, BigDecimal value2) {
        // On a tie value2 is returned, so min(1.0, 1.00) gives 1.00.
        return value1.compareTo(value2) >= 0 ? value2 : value1;
    }

    public static boolean isIntegerValue(BigDecimal bd) {
        // Whole when zero, when scale is at most 0, or when only trailing zeros follow the point,
        // as 2.00 stripping to 2 at scale 0.
        return (bd.signum() == 0) || (bd.scale() <= 0) || (bd.stripTrailingZeros().scale() <= 0);
    }
}
