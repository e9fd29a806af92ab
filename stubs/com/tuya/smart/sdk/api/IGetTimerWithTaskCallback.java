// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;

public interface IGetTimerWithTaskCallback {
    void onSuccess(TimerTask task);

    void onError(String code, String error);
}
