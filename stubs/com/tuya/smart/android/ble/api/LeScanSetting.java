// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.ble.api;

public class LeScanSetting {
    private final long timeout;

    private LeScanSetting(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private long timeout;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /** Only single-mode BLE devices are scanned, whatever is added. */
        public Builder addScanType(ScanType type) {
            return this;
        }

        public LeScanSetting build() {
            return new LeScanSetting(timeout);
        }
    }
}
