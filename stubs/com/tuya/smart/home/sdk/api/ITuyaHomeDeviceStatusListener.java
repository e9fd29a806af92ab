// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.api;

public interface ITuyaHomeDeviceStatusListener {
    void onDeviceStatusChanged(String devId, boolean online);

    void onDeviceDpUpdate(String devId, String dpStr);

    void onDeviceInfoUpdate(String devId);
}
