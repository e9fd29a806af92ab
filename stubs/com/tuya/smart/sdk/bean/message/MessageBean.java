// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.bean.message;

public class MessageBean {
    private final String id;
    private final int msgType;
    private final String msgTypeContent;
    private final String msgContent;
    private final String dateTime;
    private final String icon;

    public MessageBean(String id, int msgType, String msgTypeContent, String msgContent, String dateTime, String icon) {
        this.id = id;
        this.msgType = msgType;
        this.msgTypeContent = msgTypeContent;
        this.msgContent = msgContent;
        this.dateTime = dateTime;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIcon() {
        return icon;
    }
}
