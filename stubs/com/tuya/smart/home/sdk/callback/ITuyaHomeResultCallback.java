// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean home);

    void onError(String code, String error);
}
