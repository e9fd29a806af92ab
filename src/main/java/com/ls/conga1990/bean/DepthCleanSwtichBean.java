/*
 * Holds a status value of any type from the constructor, while later updates through the setter
 * accept only a String.
 */
package com.ls.conga1990.bean;

public class DepthCleanSwtichBean {

    private Object status;

    public Object getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DepthCleanSwtichBean(Object status) {
        this.status = status;
    }

}
