// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    DELETE
}
