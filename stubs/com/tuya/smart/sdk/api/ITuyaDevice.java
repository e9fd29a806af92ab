// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.api;

import java.util.List;

public interface ITuyaDevice {
    /** dps: JSON object {"dpId": value}; the robot stores the values and reports them back through onDpUpdate. */
    void publishDps(String dps, IResultCallback callback);

    /** Asks the robot to report the given dps; they arrive through onDpUpdate. */
    void getDpList(List<String> dpIds, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void removeDevice(IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void onDestroy();
}
