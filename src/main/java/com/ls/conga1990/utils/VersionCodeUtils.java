package com.ls.conga1990.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionCodeUtils {

    /**
     * The installed versionName, e.g. "1.0.0"; "" if it cannot be read.
     */
    public static String packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A comparable number from the first three parts of a version name: "1.2.3" gives 10203 and
     * "1.2" gives 10200, so a higher version gives a higher number. Non-digits are ignored.
     */
    public static int getVersionCode(String versionName) {
        String[] parts = versionName.split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) {
            String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
            code = code * 100 + (digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return code;
    }
}
