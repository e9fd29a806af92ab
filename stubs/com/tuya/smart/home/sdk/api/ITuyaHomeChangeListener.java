// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public interface ITuyaHomeChangeListener {
    void onHomeAdded(long homeId);

    void onHomeRemoved(long homeId);

    void onHomeInfoChanged(long homeId);

    void onSharedDeviceList(List<DeviceBean> devices);

    void onSharedGroupList(List<GroupBean> groups);

    void onServerConnectSuccess();

    void onHomeInvite(long homeId, String homeName);
}
