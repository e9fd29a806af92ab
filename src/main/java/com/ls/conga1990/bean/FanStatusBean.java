/*
 * Holds a fan status string and an int type; the one-argument constructor leaves type at its
 * default of 0.
 */
package com.ls.conga1990.bean;

public class FanStatusBean {

    private String fanStatus;
    private int type;


    public FanStatusBean(String fanStatus) {
        this.fanStatus = fanStatus;
    }

    public FanStatusBean(String fanStatus, int type) {
        this.fanStatus = fanStatus;
        this.type = type;
    }

    public String getFanStatus() {
        return fanStatus;
    }

    public int getType() {
        return type;
    }

}
