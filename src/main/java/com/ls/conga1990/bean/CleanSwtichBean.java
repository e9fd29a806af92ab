/*
 * Carries a switch status as an Object. The constructor accepts any value, but the setter accepts
 * only a String.
 */
package com.ls.conga1990.bean;

public class CleanSwtichBean {
    private Object status;

    /**
     * Callers must check the runtime type, since the constructor may have stored a value that is
     * not a String.
     */
    public Object getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CleanSwtichBean(Object status) {
        this.status = status;

    }

}
