// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.home.sdk.bean;

public class TransferDataBean {
    private final byte[] data;

    public TransferDataBean(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
