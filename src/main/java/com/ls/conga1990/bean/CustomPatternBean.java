/*
 * Holds one on/off flag that is set only through the constructor.
 */
package com.ls.conga1990.bean;

public class CustomPatternBean {

    private boolean isOpen;

    public CustomPatternBean(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }


}
