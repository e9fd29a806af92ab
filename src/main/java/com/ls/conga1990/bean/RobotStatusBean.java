/*
 * Holds a remove-current-device flag that is false by default; its setter returns this for
 * chaining.
 */
package com.ls.conga1990.bean;

public class RobotStatusBean {
    private boolean isRemoveCurDev;

    public boolean isRemoveCurDev() {
        return isRemoveCurDev;
    }

    public RobotStatusBean setRemoveCurDev(boolean removeCurDev) {
        isRemoveCurDev = removeCurDev;
        return this;
    }
}
