package com.ls.conga1990.bean;

/**
 * D800 device message code (dp 128).
 */
public class MessageBean {

    private int code;

    public MessageBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
