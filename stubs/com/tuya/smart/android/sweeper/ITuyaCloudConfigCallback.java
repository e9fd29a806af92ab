// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.sweeper;

public interface ITuyaCloudConfigCallback {
    void onConfigSuccess(String productId);

    void onConfigError(String code, String error);
}
