/*
 * Computes MD5 digests of strings as 32 lowercase hex characters through three public methods that
 * differ in charset and failure handling. getMD5 uses the platform default charset, MD5Encode
 * takes an optional charset name, and getMD5Str always uses UTF-8. Each hashes its whole input
 * once and hex-encodes the 16 result bytes. getMD5 encodes through getString, MD5Encode through
 * byteArrayToHexString and byteToHexString, and getMD5Str does its own encoding inline.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Lookup table indexed by a value 0 to 15, giving its lowercase hex character.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String getMD5(String pwd) {
        MessageDigest md5 = null;
        try {
            // 获取md5加密对象
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // 对字符串加密
        md5.update(pwd.getBytes());
        // 获取加密后字节数组
        byte[] digest = md5.digest();
        // 返回字符串
        return getString(digest);
    }

    private static String getString(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // 先将字节数组中的byte类型数据转化成0~255，不足两位前面补0
            int i = b;
            if (i < 0) {
                i += 256;
            }
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0) {
            n += 256;
        }
        // Splits the unsigned byte into its high and low four bits, e.g. -56 becomes 200, giving
        // 12 and 8, so "c8".
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * 描述：MD5加密方法
     *
     * @param origin 原始字符
     * @param charset 字符集 可缺省
     */
    public static String MD5Encode(String origin, String charset) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset means the platform default. An unknown charset name throws
            // inside the try, and the swallowed exception leaves resultString as a copy of the
            // input rather than a digest.
            if (charset == null || "".equals(charset))
                resultString =
                        byteArrayToHexString(md.digest(resultString.getBytes()));
            else
                resultString =
                        byteArrayToHexString(md.digest(resultString.getBytes(charset)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    /**
     * 获取字符串MD5值
     */
    public static String getMD5Str(String msgStr) throws Exception {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();

            md5.update(msgStr.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // When MD5 is unavailable this returns null rather than throwing.
            return null;
        }
        byte[] msgMd5 = md5.digest();

        StringBuffer sb = new StringBuffer();
        for (byte b : msgMd5) {
            // Masking with 0xFF gives 0 to 255, and a single hex digit is zero-padded, e.g. 7
            // becomes "07".
            int value = b & 0xFF;
            if (Integer.toHexString(value).length() == 1) {
                sb.append("0").append(Integer.toHexString(value));
            } else {
                sb.append(Integer.toHexString(value));
            }
        }

        return sb.toString();
    }


}
