/*
 * Hashes a string with MD5 and returns it as 32 lowercase hex characters, in two ways. Both hash
 * the bytes of the platform default charset. They differ only in how each digest byte is printed
 * and in what comes back when MD5 cannot be obtained.
 */
package com.pelvatix.mendianbao.mdbcore.domain.misc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Util {
    private Md5Util() {
    }
    public static String getMD5(String str) {
        String r = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte[] bs = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : bs) {
                //转换为2位的16进制数
                String s = String.format("%02X", b);
                builder.append(s);
            }
            r = builder.toString();
            r = r.toLowerCase(Locale.getDefault());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When MD5 is unavailable, the result is the input's String.hashCode in decimal, so
            // its length and form differ from a digest.
            r = str.hashCode() + "";
        }
        return r;
    }

    public static String encryption(String plain) {
        String re_md5 = new String();
        StringBuilder hexValue = new StringBuilder(32);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(plain.getBytes());
            byte[] b = md5.digest();

            int i;

            for (byte value : b) {
                i = value;
                // Bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get a
                // leading zero so every byte gives exactly two digits, e.g. 10 becomes "0a".
                if (i < 0)
                    i += 256;
                if (i < 16)
                    hexValue.append("0");
                hexValue.append(Integer.toHexString(i));
            }
            re_md5 = hexValue.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays empty if anything in the try throws.
        return re_md5;
    }

}
