/*
 * Callback contract for device events; every method has an empty default, so implementers override
 * only what they handle.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.manager.NavigationManager;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface IDevice {

    default void getDevice(DeviceBean deviceBean) {}

    default void getDevice(RefreshBean refreshBean) {}

    default void onAnimaStart() {}

    default void onAnimanEnd() {}

    default void onActivityResult(NavigationManager.Build build) {}
}
