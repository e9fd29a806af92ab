// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.sweeper.bean;

public class SweeperPathBean {
    private final String mapPath;

    public SweeperPathBean(String mapPath) {
        this.mapPath = mapPath;
    }

    public String getMapPath() {
        return mapPath;
    }
}
