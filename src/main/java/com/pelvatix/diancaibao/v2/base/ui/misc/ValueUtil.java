/*
 * Formats BigDecimal amounts for display and checks numeric text. Prices go through one shared
 * DecimalFormat, with zero to two decimals. The currency symbol comes from the shop parameters in
 * the app config, with string resources as the fallback when none is set. The stripTrailingZeros
 * helpers round half-up, to 4 or 2 places, and print in plain notation. The remaining helpers test
 * integer-ness, count decimals, and build the cash payment remark.
 */
package com.pelvatix.diancaibao.v2.base.ui.misc;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.DpiUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 格式化值类型
 */
public class ValueUtil {

    /**
     * It uses the default locale's pattern and DecimalFormat's default HALF_EVEN rounding.
     * Example: 3 → "3", 12.5 → "12.5", 12.345 → "12.34".
     */
    private static DecimalFormat sPriceFormat;

    static {
        sPriceFormat = new DecimalFormat();
        sPriceFormat.setMaximumFractionDigits(2);
        sPriceFormat.setMinimumFractionDigits(0);
    }

    private ValueUtil() {
    }

    public static String stripTrailingZerosForNum(BigDecimal value) {
        // A zero value of any scale prints as "0". Otherwise 1.23456 → 1.2346, and 100 → "100",
        // because toPlainString avoids the "1E+2" that stripTrailingZeros gives.
        return value.compareTo(BigDecimal.ZERO) == 0
                ? "0"
                : value.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String stripTrailingZeros(BigDecimal value) {
        return value.compareTo(BigDecimal.ZERO) == 0
                ? "0"
                : value.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static SpannableStringBuilder stripTrailingZerosSpan(BigDecimal value) {
        // The result always has two decimals because of setScale(2), so indexOf(".") is always
        // found. Example: 12.5 → "12.50", with ".50" drawn at 12sp.
        String std = value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.stripTrailingZeros().toPlainString();
        BigDecimal bigDecimal = new BigDecimal(std);
        String scale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(scale);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DpiUtil.sp2px(App.getContext(), 12.0F));
        spannableStringBuilder.setSpan(absoluteSizeSpan, scale.indexOf("."), scale.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }


    public static String formatPrice(BigDecimal price) {
        ShopParamModel shopParam = App.getMdbConfig().getShopParam();
        if (shopParam != null) {
            String currency = shopParam.getCurrencySymbol();
            // Symbols longer than five characters are ignored here and the default price resource
            // is used. formatAddPrice has no such length limit.
            if (!TextUtils.isEmpty(currency) && currency.length() <= 5) {
                return formatCustomPrice(currency, price);
            }
        }
        return String.format(App.getContext().getString(R.string.caption_price), sPriceFormat.format(price));
    }

    public static String formatCustomPrice(String customSymbol, BigDecimal price) {
        return String.format(App.getContext().getString(R.string.caption_custom_price), customSymbol, sPriceFormat.format(price));
    }

    public static String formatAddPrice(BigDecimal price) {
        ShopParamModel shopParam = App.getMdbConfig().getShopParam();
        if (shopParam != null) {
            String currency = shopParam.getCurrencySymbol();
            if (!TextUtils.isEmpty(currency)) {
                return formatCustomAddPrice(currency, price);
            }
        }
        return String.format(App.getContext().getString(R.string.caption_add_price), sPriceFormat.format(price));
    }

    public static String getCurrencySymbol() {
        ShopParamModel shopParam = App.getMdbConfig().getShopParam();
        if (shopParam != null) {
            String currency = shopParam.getCurrencySymbol();
            if (!TextUtils.isEmpty(currency)) {
                return currency;
            }
        }
        // The fallback symbol is the full-width yen/yuan sign.
        return "￥";
    }

    public static String formatCustomAddPrice(String customSymbol, BigDecimal price) {
        return String.format(App.getContext().getString(R.string.caption_custom_add_price), customSymbol, sPriceFormat.format(price));
    }

    public static String formatVipPrice(BigDecimal vipPrice) {
        return String.format(App.getContext().getString(R.string.caption_checkout_vip_price), sPriceFormat.format(vipPrice));
    }

    public static BigDecimal min(BigDecimal value1, BigDecimal value2) {
        // When the two values are equal, value2 is returned.
        return value1.compareTo(value2) >= 0 ? value2 : value1;
    }

    public static String buildCashPaySetRemark(BigDecimal paid, BigDecimal actual) {
        String remark = null;

        // Returns null when actual is less than paid. Example: paid 85.5 and actual 100 give a
        // change of 14.5, and all three values are formatted with stripTrailingZeros.
        if (actual.compareTo(paid) >= 0) {
            BigDecimal change = actual.subtract(paid);
            remark = String.format(App.getContext().getString(R.string.caption_checkout_cash_remark),
                    stripTrailingZeros(paid),
                    stripTrailingZeros(actual),
                    stripTrailingZeros(change));
        }

        return remark;
    }

    public static boolean isIntegerValue(BigDecimal bd) {
        // Example: 10.00 has scale 2, but stripTrailingZeros gives 1E+1 with scale −1, so it
        // counts as an integer.
        return (bd.signum() == 0) || (bd.scale() <= 0) || (bd.stripTrailingZeros().scale() <= 0);
    }

    public static int getFractionLength(BigDecimal value) {
        // Counts decimals only after rounding to two places. So 1.230 → "1.23" → 2, 1.005 → "1.01"
        // → 2, and 7 → 0.
        String source = ValueUtil.stripTrailingZeros(value);
        int index = source.indexOf('.');
        if (index == -1) {
            return 0;
        }
        return source.length() - 1 - index;
    }

    public static boolean isBigDecimal(String str) {
        // The trim is used only for this emptiness test. A leading or trailing space later fails
        // the digit check.
        if (str == null || str.trim().length() == 0) {
            return false;
        }
        char[] chars = str.toCharArray();
        int sz = chars.length;
        boolean hasDot = false;

        // Accepts an optional leading '-', digits, and at most one '.', which must not come first.
        // So "5." and "-3.2" pass, while "+5", "1e3" and "-." fail.
        int i = (chars[0] == '-') ? 1 : 0;
        if (i == sz) // str == "-"
            return false;

        if (chars[i] == '.') // str == "." || str == "-."
            return false;

        while (i < sz) {
            if (chars[i] == '.') {
                if (hasDot) // 两个小数点
                    return false;
                else
                    hasDot = true;
            } else if (chars[i] < '0' || chars[i] > '9') // 不是数字
            {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * 判断此BigDecimal的小数部分是否为零。 <br>
     * 例如：<br>
     * 1、如果是10.0或者10.00，则为true,10.01则为false。 <br>
     */
    public static boolean isIntValue(BigDecimal args) {
        // The remainder keeps the sign of the value: −2.5 gives −0.5, which is not zero, so the
        // result is false.
        BigDecimal[] bigDecimalArray = args.divideAndRemainder(BigDecimal.ONE);
        return BigDecimal.ZERO.compareTo(bigDecimalArray[1]) == 0 ? true : false;
    }
}
