// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** A device as the cloud lists it; dps is the live map of the robot's data points. */
public class DeviceBean implements Serializable {
    public String devId;
    public String name;
    public String productId;
    public boolean isShare;
    public boolean isOnline;
    public Map<String, Object> dps = new LinkedHashMap<>();

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
