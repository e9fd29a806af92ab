/*
 * Writes error-level log lines, either under a caller's tag or under the fixed app tag; a null
 * message is logged as "null".
 */
package com.ls.conga1990.utils;

import android.util.Log;

/**
 * Error-level logging under a tag.
 */
public class LogUtil {

    private static final String TAG = "Conga1990";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
