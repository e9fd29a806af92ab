// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private final long memeberId;
    private final String remarkName;
    private final String mobile;
    private final String userName;
    private final String iconUrl;

    public SharedUserInfoBean(long memeberId, String remarkName, String mobile, String userName, String iconUrl) {
        this.memeberId = memeberId;
        this.remarkName = remarkName;
        this.mobile = mobile;
        this.userName = userName;
        this.iconUrl = iconUrl;
    }

    public long getMemeberId() {
        return memeberId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
