/*
 * Carries a list of map ids and a list of device ids, plus two int constants for whether a
 * save-map option is shown.
 */
package com.ls.conga1990.bean;

import java.util.ArrayList;

public class DeviceIdBean {


    public static final int UB_SHOW_SAVE_MAP = 0;
    public static final int SHOW_SAVE_MAP = 1; //控制是否显示保存地图

    private ArrayList<String> mapIdList;
    private ArrayList<String> deviceIdList;

    /**
     * Creates the list on first access, so callers never get null, even after setMapIdList(null),
     * and can add to the returned list directly.
     */
    public ArrayList<String> getMapIdList() {
        if (mapIdList == null) {
            mapIdList = new ArrayList<>();
        }
        return mapIdList;
    }

    public void setMapIdList(ArrayList<String> mapIdList) {
        this.mapIdList = mapIdList;
    }

    /**
     * Same lazy creation as getMapIdList, applied to the device id list.
     */
    public ArrayList<String> getDeviceIdList() {
        if (deviceIdList == null) {
            deviceIdList = new ArrayList<>();
        }
        return deviceIdList;
    }

    public void setDeviceIdList(ArrayList<String> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }
}
