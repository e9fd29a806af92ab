/*
 * Refresh request carrying a refresh flag, a selected-home flag and an optional device bean.
 */
package com.ls.conga1990.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

public class RefreshBean {
    boolean isRefresh;
    boolean isSelectedHome;
    DeviceBean deviceBean;

    {
        isSelectedHome = true;
    }

    public RefreshBean() {
    }

    public RefreshBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Returns this so the flag setters chain, for example new
     * RefreshBean().setRefresh(true).setSelectedHome(false).
     */
    public RefreshBean setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
        return this;
    }

    public boolean isSelectedHome() {
        return isSelectedHome;
    }

    public RefreshBean setSelectedHome(boolean selectedHome) {
        isSelectedHome = selectedHome;
        return this;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
