/*
 * Carries one boolean switch state, set at construction in a public field.
 */
package com.ls.conga1990.bean;

public class ESeriesDisturbSwitchBean {
    /**
     * 免打扰开关
     */
    public boolean isOpen;

    public ESeriesDisturbSwitchBean(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
