package com.pelvatix.mendianbao.mdbdata.misc;

/**
 * Byte helpers for the LAN server discovery messages, whose fields are 4-byte lengths (high byte
 * first) followed by their bytes.
 */
public class ByteArrayUtil {

    public static byte[] int2Byte(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Reads the 4 bytes at offset as int2Byte wrote them.
     */
    public static int byte4ToInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) << 24 | (bytes[offset + 1] & 0xFF) << 16
                | (bytes[offset + 2] & 0xFF) << 8 | (bytes[offset + 3] & 0xFF);
    }

    /**
     * The arrays one after another in one new array.
     */
    public static byte[] splicingArrays(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
