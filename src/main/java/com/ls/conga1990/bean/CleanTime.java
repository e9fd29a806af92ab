/*
 * Carries a single clean time value, set once and read only.
 */
package com.ls.conga1990.bean;

public class CleanTime {
    private int time;

    public CleanTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
