/*
 * Wraps one private SharedPreferences file that is named after the package. A static instance is
 * created by init and returned by getDefault. The get methods read values, and the save methods
 * write them with apply. Calling init again replaces the instance.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper. init(Context) must run first (from the Application).
 */
public class PrefUtil {
    /**
     * Null until init runs, so getDefault returns null before then.
     */
    private static PrefUtil sDefault;
    private final SharedPreferences mPref;

    private PrefUtil(SharedPreferences pref) {
        mPref = pref;
    }

    public static void init(Context context) {
        // For example, the package com.ls.conga1990 gives the file "com.ls.conga1990_preferences".
        sDefault = new PrefUtil(context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE));
    }

    public static PrefUtil getDefault() {
        return sDefault;
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // it already sees the value.
        mPref.edit().putString(key, value).apply();
    }

    /**
     * Unlike saveString, the caller commits the returned editor.
     */
    public SharedPreferences.Editor putString(String key, String value) {
        return mPref.edit().putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void saveLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }
}
