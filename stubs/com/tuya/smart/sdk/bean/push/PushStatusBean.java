// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.bean.push;

public class PushStatusBean {
    private final String isPushEnable;

    /** "1" enabled, "0" disabled. */
    public PushStatusBean(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }

    public String getIsPushEnable() {
        return isPushEnable;
    }
}
