/*
 * Turns a string into the lowercase hex form of its MD5 digest.
 */
package com.pelvatix.mendianbao.v2.mdbpos.fucklxj;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {
    public static String md5(String string) {
        byte[] hash;
        try
        {
            // getBytes uses the platform default charset, so non-ASCII input hashes differently on
            // each charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e)
        {
            // Returns empty instead of throwing when MD5 is unavailable.
            return "";
        }
        String result = "";
        for (byte b : hash)
        {
            int i = (b & 0xFF);
            // Pads to two digits, so 0x0A becomes "0a" and a 16-byte digest always gives 32
            // characters.
            if (i < 0x10) result += "0";
            result += Integer.toHexString(i);
        }
        return result;
    }
}
