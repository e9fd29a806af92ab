/*
 * Converts between bytes, text and hexadecimal strings. bytesToHexString writes lowercase pairs,
 * str2HexStr writes uppercase pairs from the string's default-charset bytes, and hexStringToString
 * reverses the process into a UTF-8 string.
 */
package com.ls.conga1990.utils;

public class HexTools {

    /**
     * Returns null for a null or empty array. Otherwise each byte becomes two lowercase digits: -1
     * gives "ff" and 10 gives "0a".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static String str2HexStr(String str) {

        char[] chars = "0123456789ABCDEF".toCharArray();

        StringBuilder sb = new StringBuilder("");

        // Uses the platform default charset. Each byte is split into its high and low nibble, so
        // "A" (0x41) gives "41".
        byte[] bs = str.getBytes();

        int bit;

        for (int i = 0; i < bs.length; i++) {

            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);

            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);

        }
        return sb.toString().trim();

    }

    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        // Spaces are removed first, then every two characters become one byte; a trailing odd
        // character is ignored. A pair that fails to parse leaves that byte as 0, and the rest are
        // still decoded.
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The bytes are decoded as UTF-8, so "41 42" returns "AB".
            s = new String(baKeyword, "UTF-8");
            new String();

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

}
