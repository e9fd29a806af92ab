/*
 * Carries the carpet boost on or off state, which starts false and is changed through a chainable
 * setter.
 */
package com.ls.conga1990.bean;

/**
 * 地毯增压
 */
public class CarpetBoostBean {
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Returns this, so a call can be chained right after construction.
     */
    public CarpetBoostBean setOpen(boolean open) {
        isOpen = open;
        return this;
    }
}
