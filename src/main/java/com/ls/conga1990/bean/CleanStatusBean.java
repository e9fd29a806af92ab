/*
 * Carries a clean status string that is set once in the constructor.
 */
package com.ls.conga1990.bean;

public class CleanStatusBean {
    private String cleanStatus;

    public CleanStatusBean(String cleanStatus) {
        this.cleanStatus = cleanStatus;
    }

    public String getCleanStatus() {
        return cleanStatus;
    }
}
