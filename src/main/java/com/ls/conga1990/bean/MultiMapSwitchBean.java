/*
 * Holds one multi-map switch flag, set at construction and changeable through setSwitch.
 */
package com.ls.conga1990.bean;

public class MultiMapSwitchBean {
    private boolean isSwitch;

    public MultiMapSwitchBean(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean anSwitch) {
        isSwitch = anSwitch;
    }
}
