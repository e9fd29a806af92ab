package com.ls.conga1990.manager;

import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.Constant;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the current device, the home's device list and the robot picked in a Bluetooth scan.
 */
public class DeviceManager {

    private static DeviceManager deviceManager;

    private DeviceBean deviceBean;
    private String currentPid;
    /**
     * Index of the current device in the home's list (owned first, then shared).
     */
    private int currentPosition;
    private List<DeviceBean> deviceBeanList = new ArrayList<>();
    private String firmwareVersion;
    private ScanDeviceBean scanDeviceBean;

    public static synchronized DeviceManager getInstance() {
        if (deviceManager == null) {
            deviceManager = new DeviceManager();
        }
        return deviceManager;
    }

    /**
     * Makes the bean the current device everywhere: here, in Constant and in the "devId"
     * preference that the screens read to restore it.
     */
    public static void setDevice(DeviceBean bean) {
        DeviceManager manager = getInstance();
        manager.saveDeviceBean(bean);
        manager.saveCurrentPid(bean.getProductId());
        for (int i = 0; i < manager.deviceBeanList.size(); i++) {
            if (TextUtils.equals(manager.deviceBeanList.get(i).getDevId(), bean.getDevId())) {
                manager.currentPosition = i;
            }
        }
        Constant.deviceBean = bean;
        Constant.curPid = bean.getProductId();
        PrefUtil.getDefault().saveString("devId", bean.getDevId());
    }

    /**
     * May be null until a device is set.
     */
    public DeviceBean getDB() {
        return deviceBean;
    }

    public void saveDeviceBean(DeviceBean bean) {
        // The firmware version belongs to the previous device.
        if (deviceBean == null || !TextUtils.equals(deviceBean.getDevId(), bean.getDevId())) {
            firmwareVersion = null;
        }
        deviceBean = bean;
    }

    /**
     * The current device's dp cache, updated in place by CommandUtils.parseCommand.
     */
    public Map<String, Object> getDps() {
        return deviceBean.getDps();
    }

    public String getDevId() {
        return deviceBean == null ? null : deviceBean.getDevId();
    }

    public String getCurrentPid() {
        return currentPid;
    }

    public void saveCurrentPid(String pid) {
        currentPid = pid;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<DeviceBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    public void setDeviceBeanList(ArrayList<DeviceBean> list) {
        deviceBeanList = list;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public void saveScanDeviceBean(ScanDeviceBean bean) {
        scanDeviceBean = bean;
    }

    /**
     * Called when the home screen closes: the home's device list and the firmware version it
     * looked up are released. The current device stays (also in Constant and the "devId"
     * preference) for any screen still open.
     */
    public void onDestroy() {
        deviceBeanList = new ArrayList<>();
        firmwareVersion = null;
    }
}
