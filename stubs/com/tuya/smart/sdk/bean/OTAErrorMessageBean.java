// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
}
