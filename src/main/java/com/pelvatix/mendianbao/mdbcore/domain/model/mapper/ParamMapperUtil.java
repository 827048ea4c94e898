/*
 * Formats values as parameter strings or ints. Null decimals become "0" and booleans become 1 or
 * 0.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.mapper;

import java.math.BigDecimal;

public class ParamMapperUtil
{
    public static String mapBigDecimalStripZero(BigDecimal bigDecimal)
    {
        // stripTrailingZeros and then toPlainString turn 12.50 into "12.5" and 100.00 into "100",
        // with no exponent notation.
        return bigDecimal == null ? "0" : bigDecimal.stripTrailingZeros().toPlainString();
    }

    public static String mapBigDecimal(BigDecimal bigDecimal)
    {
        // Keeps the scale as it is, so 12.50 stays "12.50".
        return bigDecimal == null ? "0" : bigDecimal.toPlainString();
    }

    public static String mapInt(int num)
    {
        return String.valueOf(num);
    }

    public static String mapBoolean(boolean bool)
    {
        return bool ? "1" : "0";
    }

    public static int mapBooleanToInt(boolean bool)
    {
        return bool ? 1 : 0;
    }

    /**
     * The private constructor blocks instantiation, leaving only the static helpers.
     */
    private ParamMapperUtil(){}
}
