// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IBleActivatorListener {
    void onSuccess(DeviceBean device);

    void onFailure(int code, String error, Object handle);
}
