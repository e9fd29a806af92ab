// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    private final int upgradeType;
    private final int upgradeStatus;
    private final String currentVersion;
    private final String version;

    /** upgradeStatus: 0 none, 1 update available, 2 upgrading; version is null when there is no update. */
    public UpgradeInfoBean(int upgradeType, int upgradeStatus, String currentVersion, String version) {
        this.upgradeType = upgradeType;
        this.upgradeStatus = upgradeStatus;
        this.currentVersion = currentVersion;
        this.version = version;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getVersion() {
        return version;
    }
}
