/*
 * Converts between byte arrays and uppercase hexadecimal strings, two characters per byte.
 */
package com.lorrabex.lorrabex.data.net.retrofit;

public class HexUtil {

    private final static String HEX = "0123456789ABCDEF";

    private static final char[] HEX_CHARS = HEX.toCharArray();

    public static String toHexString(byte[] raw) {
        StringBuilder sb = new StringBuilder();
        if (raw != null) {
            for (byte b : raw) {
                // The high nibble comes first, so byte 0x3C becomes "3C" and -1 becomes "FF"; a
                // null array gives an empty string.
                sb.append(HEX_CHARS[(b & 0xF0) >>> 4]);
                sb.append(HEX_CHARS[b & 0x0F]);
            }
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        // Reads character pairs, so the length must be even. Each digit is looked up in the
        // uppercase table; for example, "3C" gives 3 << 4 | 12 = 60.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((HEX.indexOf(s.charAt(i)) << 4)
                    | HEX.indexOf(s.charAt(i + 1)));
        }
        return data;
    }
}
