/*
 * Pairs a dp key with a method value; ESeriesAppmtBean reads getDp from entries of
 * Constant.commandMap to find values in its data-point map.
 */
package com.ls.conga1990.bean;

public class CommandBean {

    private String dp;
    private Object method;

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public Object getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public CommandBean(String dp, Object method) {
        this.dp = dp;
        this.method = method;
    }

}
