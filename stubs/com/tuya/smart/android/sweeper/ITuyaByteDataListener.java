// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.android.sweeper;

public interface ITuyaByteDataListener {
    void onSweeperByteData(byte[] data);

    void onFailure(int code, String error);
}
