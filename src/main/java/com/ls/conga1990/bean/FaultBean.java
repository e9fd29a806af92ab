/*
 * Holds one fault text that is set at construction and can be replaced through its setter.
 */
package com.ls.conga1990.bean;

public class FaultBean {

    String faultStr;

    public FaultBean(String faultStr) {
        this.faultStr = faultStr;
    }

    public String getFaultStr() {
        return faultStr;
    }

    public void setFaultStr(String faultStr) {
        this.faultStr = faultStr;
    }

}
