/*
 * Extends DeviceBean but keeps the passed bean in a public field instead of copying its values
 * into itself.
 */
package com.ls.conga1990.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.Serializable;

public class MyDeviceBean extends DeviceBean implements Serializable {
    public MyDeviceBean(DeviceBean bean){
        deviceBean = bean;
    }
    public DeviceBean deviceBean;
}
