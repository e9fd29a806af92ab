/*
 * Carries one text value that is set at construction and exposed as a public field.
 */
package com.ls.conga1990.bean;

public class ESeriesDisturbInfoBean {
    /**
     * 免打扰信息
     */
    public String disturbInfo;


    public ESeriesDisturbInfoBean(String disturbInfo) {
        this.disturbInfo = disturbInfo;
    }
}
