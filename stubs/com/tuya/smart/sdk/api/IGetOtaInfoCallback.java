// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

public interface IGetOtaInfoCallback {
    /** Entry 0 is the Wi-Fi module, entry 1 the MCU. */
    void onSuccess(List<UpgradeInfoBean> list);

    void onFailure(String code, String error);
}
