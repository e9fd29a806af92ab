/*
 * Holds one cleaning record, with its id, uuid, date, area, duration, raw data string and the
 * mode, suction and water settings. All fields are set in the constructor and can be changed
 * through setters.
 */
package com.ls.conga1990.bean;

/**
 * 清扫记录
 */
public class CleanRecordBean{

    private int id;
    private String uuid;
    private long cleanDate;
    private int cleanArea;
    private int cleanTime;
    private String dpsStr;
    private String mode;
    private String suction;
    private String water;

    /**
     * Arguments must come in the listed order; the area, date and time values are stored as given,
     * with no conversion.
     */
    public CleanRecordBean(int id, String uuid, long cleanDate, int cleanArea, int cleanTime, String dpsStr, String mode, String suction, String water) {
        this.id = id;
        this.cleanArea = cleanArea;
        this.cleanDate = cleanDate;
        this.cleanTime = cleanTime;
        this.uuid = uuid;
        this.dpsStr = dpsStr;
        this.mode = mode;
        this.suction = suction;
        this.water = water;
    }

    public long getCleanDate() {
        return cleanDate;
    }

    /**
     * The int overload widens its value into the long field, so it behaves the same as
     * setCleanDate(long) for any int value.
     */
    public void setCleanDate(int cleanDate) {
        this.cleanDate = cleanDate;
    }

    public int getCleanArea() {
        return cleanArea;
    }

    public void setCleanArea(int cleanArea) {
        this.cleanArea = cleanArea;
    }

    public int getCleanTime() {
        return cleanTime;
    }

    public void setCleanTime(int cleanTime) {
        this.cleanTime = cleanTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes the full long range and is the one to use for values that do not fit in an int.
     */
    public void setCleanDate(long cleanDate) {
        this.cleanDate = cleanDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The string is stored and returned unchanged and is never parsed here.
     */
    public String getDpsStr() {
        return dpsStr;
    }

    public void setDpsStr(String dpsStr) {
        this.dpsStr = dpsStr;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSuction() {
        return suction;
    }

    public void setSuction(String suction) {
        this.suction = suction;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

}
