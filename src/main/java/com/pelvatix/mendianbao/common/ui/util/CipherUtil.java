package com.pelvatix.mendianbao.common.ui.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 会员卡密码加密
 */
public class CipherUtil {

    private CipherUtil() {
    }

    /**
     * The card password is sent as the lower-case hex MD5 of card number + password, so the plain
     * password never travels and the same password gives different values on different cards.
     */
    public static String cipherPassword(String cardNo, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((cardNo + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
