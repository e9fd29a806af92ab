/*
 * View callbacks for the device list, device removal and home status updates; each has an empty
 * default body that implementers may override.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public interface IRobotView extends IBaseView {
    default void getDeviceList(ArrayList<DeviceBean> mDeviceBeans){

    }

    default void onDeviceRemove(){

    }

    default void onHomeStatusUpdate(){

    }

}
