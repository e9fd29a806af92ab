// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.bean;

public class ConfigProductInfoBean {
    private final String name;

    public ConfigProductInfoBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
