// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;
    private final String email;
    private final String mobile;
    private String nickName;
    private String sid;
    private String timezoneId;

    /** mobile is "countryCode-number", or null for an e-mail account. */
    public User(String uid, String email, String mobile, String timezoneId) {
        this.uid = uid;
        this.email = email;
        this.mobile = mobile;
        this.timezoneId = timezoneId;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }
}
