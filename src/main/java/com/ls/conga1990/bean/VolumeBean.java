/*
 * Holds one volume level, fixed in the constructor.
 */
package com.ls.conga1990.bean;

public class VolumeBean {

    private int volume;

    public VolumeBean(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
