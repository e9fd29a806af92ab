/*
 * Holds a reported water status string exactly as received; it cannot change after construction.
 */
package com.ls.conga1990.bean;

public class WaterStatusBean {

    private String waterStatus;

    public WaterStatusBean(String waterStatus) {
        this.waterStatus = waterStatus;
    }

    public String getWaterStatus() {
        return waterStatus;
    }
}
