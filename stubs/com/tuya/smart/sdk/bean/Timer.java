// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.bean;

public class Timer {
    private final String timerId;
    private final String loops;
    private final String time;
    private final String dpId;
    private final String value;
    private int status;

    /** value is the JSON object of the dps the timer sets, dpId its first dp id. */
    public Timer(String timerId, String loops, String time, String dpId, String value, int status) {
        this.timerId = timerId;
        this.loops = loops;
        this.time = time;
        this.dpId = dpId;
        this.value = value;
        this.status = status;
    }

    public String getTimerId() {
        return timerId;
    }

    public String getLoops() {
        return loops;
    }

    public String getTime() {
        return time;
    }

    public String getDpId() {
        return dpId;
    }

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
