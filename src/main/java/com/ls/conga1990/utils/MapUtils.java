/*
 * Parses hexadecimal text into an int, throwing NumberFormatException on bad input.
 */
package com.ls.conga1990.utils;

public class MapUtils {

    /**
     * "00ff" gives 255.
     */
    public static int hexToDecimal(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
