/*
 * Writes two uppercase digits for each of the first length bytes.
 */
package jalrarix.sdk4.libbasebinder;

/**
 * Stand-in for the jalrarix sdk4 hex helper.
 */
public class HEX {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            sb.append(DIGITS[(bytes[i] >> 4) & 0xf]).append(DIGITS[bytes[i] & 0xf]);
        }
        return sb.toString();
    }
}
