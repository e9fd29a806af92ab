// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.device.builder;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

/** A timer to add (no timerId) or update (timerId set); actions is {"time":"HH:mm","dps":{...}}. */
public class TuyaTimerBuilder {
    private final Builder b;

    private TuyaTimerBuilder(Builder b) {
        this.b = b;
    }

    public long getTimerId() {
        return b.timerId;
    }

    public String getDevId() {
        return b.devId;
    }

    public String getActions() {
        return b.actions;
    }

    public String getLoops() {
        return b.loops;
    }

    public int getStatus() {
        return b.status;
    }

    public String getTaskName() {
        return b.taskName;
    }

    public static class Builder {
        private long timerId;
        private String devId;
        private String actions;
        private String loops = "0000000";
        private int status = 1;
        private String taskName;

        public Builder timerId(long timerId) {
            this.timerId = timerId;
            return this;
        }

        public Builder devId(String devId) {
            this.devId = devId;
            return this;
        }

        /**
         * This stub ignores the device type, and aliasName and appPush below ignore theirs too,
         * whereas the SDK's builder keeps each value it is given.
         */
        public Builder deviceType(TimerDeviceTypeEnum type) {
            return this;
        }

        public Builder actions(String actions) {
            this.actions = actions;
            return this;
        }

        public Builder loops(String loops) {
            this.loops = loops;
            return this;
        }

        public Builder aliasName(String aliasName) {
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder appPush(boolean appPush) {
            return this;
        }

        public Builder taskName(String taskName) {
            this.taskName = taskName;
            return this;
        }

        public TuyaTimerBuilder build() {
            return new TuyaTimerBuilder(this);
        }
    }
}
