/*
 * Carries the on or off state of automatic recharge-and-resume, which is fixed when the object is
 * constructed.
 */
package com.ls.conga1990.bean;

/**
 * 是否开启自动续充电
 */
public class AutomaticChargingBean {
    boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public AutomaticChargingBean(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
