/*
 * Picks one of four private codes, 1 to 4, based on the SDK level, the manufacturer and the
 * display build string.
 */
package com.ls.conga1990.utils;

import android.os.Build;

/**
 * Which way this phone can switch the status bar to dark text.
 */
public class RomUtils {

    private static final int MIUI = 1;
    private static final int FLYME = 2;
    private static final int ANDROID_NATIVE = 3;
    private static final int NA = 4;

    public static int getLightStatusBarAvailableRomType() {
        // Android M and later is checked first, so the vendor checks apply only to older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ANDROID_NATIVE;
        }
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return FLYME;
        }
        return NA;
    }
}
