package com.ls.conga1990.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps.
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * True when the click may go ahead: at least 500 ms have passed since the last accepted one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
