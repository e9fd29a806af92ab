package com.ls.conga1990.manager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ls.conga1990.R;

/**
 * Reads the phone's current Wi-Fi connection through the system WifiManager and ConnectivityManager.
 */
public class MyWifiManager {

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * The current network name without quotes, or "" when the phone is on no Wi-Fi.
     */
    public static String getSSID(Context context) {
        WifiInfo info = getWifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (TextUtils.isEmpty(ssid) || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /**
     * Dotted IPv4 address, or null when none is assigned.
     */
    public static String getWifiIp(Context context) {
        WifiInfo info = getWifiInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            return null;
        }
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /**
     * One of the texts wifi_very_good, wifi_good, wifi_medium or wifi_bad, by signal strength;
     * null when not on Wi-Fi.
     */
    public static String getWifiLevel(Context context) {
        if (TextUtils.isEmpty(getSSID(context))) {
            return null;
        }
        int[] levels = {R.string.wifi_bad, R.string.wifi_medium, R.string.wifi_good, R.string.wifi_very_good};
        int level = WifiManager.calculateSignalLevel(getWifiInfo(context).getRssi(), levels.length);
        return context.getString(levels[level]);
    }

    /**
     * Link speed in Mbps.
     */
    public static int getWifiSpeed(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? 0 : info.getLinkSpeed();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the active network reaches the internet.
     */
    public static boolean isNetConnectivity(Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Before Android M the system does not report whether a network reaches the internet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * True on the 5 GHz band, which the robots cannot join.
     */
    public static boolean isWifi5G(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info != null && info.getFrequency() > 4900 && info.getFrequency() < 5900;
    }

    public static void startWifiSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
