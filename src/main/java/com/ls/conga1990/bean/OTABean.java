/*
 * Serializable holder of an MCU version string, set and read through plain accessors.
 */
package com.ls.conga1990.bean;

import java.io.Serializable;

public class OTABean implements Serializable {
    String mcuVersion;

    public String getMcuVersion() {
        return mcuVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }
}
