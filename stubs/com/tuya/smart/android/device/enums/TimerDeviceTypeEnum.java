// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE
}
