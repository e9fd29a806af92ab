// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.bean;

public class BleActivatorBean {
    public long homeId;
    public int deviceType;
    public String uuid;
    public String address;
    public String productId;
    public boolean isShare;
}
