/*
 * Describes a device type that can be added, as a string resource id for the name, a drawable id
 * for the image and a series key. getDeviceBeans builds the fixed catalogue from these fields and
 * the series constants.
 */
package com.ls.conga1990.bean;

import com.ls.conga1990.R;

import java.util.ArrayList;

public class AddDeviceBean {

    private int name;
    private int img;
    private String series;
    /**
     * 陀螺仪系列
     */
    public static final String E_GYROSCOPE_SERIES = "gyroscopeSeries";

    /**
     * 激光系列
     */
    public static final String S_LASER_SERIES = "laserSeries";

    public static final String E_RANDOM_SERIES = "randomSeries";

    public AddDeviceBean() {
    }

    /**
     * name must be a string resource id and img a drawable id, as in the entries built by
     * getDeviceBeans.
     */
    public AddDeviceBean(int name, int img, String series) {
        this.name = name;
        this.img = img;
        this.series = series;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public ArrayList<AddDeviceBean> getDeviceBeans() {
        // A new list is built on each call and the fields of this instance are not read. It holds
        // two entries, gyroscope series first and laser series second, and both use the same robot
        // image.
        ArrayList<AddDeviceBean> devices = new ArrayList<>();
        devices.add(new AddDeviceBean(R.string.G1, R.drawable.robot_1, E_GYROSCOPE_SERIES));
        devices.add(new AddDeviceBean(R.string.R1D, R.drawable.robot_1, S_LASER_SERIES));
        return devices;
    }
}
