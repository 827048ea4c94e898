/*
 * Returns a payment-channel name based on the code's first two digits: 25–30 is ALIPAY, 10–19 is
 * WECHAT, 62 is UNIONPAY, and anything else is UNKNOWN. The argument must be non-null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

public class QrCodeUtil {

    private QrCodeUtil() {

    }

    /**
     * Determines the payment channel from the prefix of a payment code.
     */
    public static String getChannel(String qrCode) {
        // The prefixes do not overlap, so test order does not change the result. For example,
        // "134…" gives WECHAT, while "", "2" or "31…" give UNKNOWN.
        if (qrCode.startsWith("25")
                || qrCode.startsWith("26")
                || qrCode.startsWith("27")
                || qrCode.startsWith("28")
                || qrCode.startsWith("29")
                || qrCode.startsWith("30")) {
            return "ALIPAY";
        } else if (qrCode.startsWith("10")
                || qrCode.startsWith("11")
                || qrCode.startsWith("12")
                || qrCode.startsWith("13")
                || qrCode.startsWith("14")
                || qrCode.startsWith("15")
                || qrCode.startsWith("16")
                || qrCode.startsWith("17")
                || qrCode.startsWith("18")
                || qrCode.startsWith("19")) {
            return "WECHAT";
        } else if (qrCode.startsWith("62")) {
            return "UNIONPAY";
        } else {
            return "UNKNOWN";
        }
    }
}
