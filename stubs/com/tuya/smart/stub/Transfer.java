// Stands in for the Tuya smart-home SDK: the live data channel of the subscribed robots.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Transfer implements ITuyaSingleTransfer {
    static final Set<String> subscribed = new HashSet<>();
    static final List<ITuyaTransferCallback> callbacks = new ArrayList<>();
    static final List<ITuyaDataCallback<TransferDataBean>> listeners = new ArrayList<>();

    @Override
    public void subscribeDevice(String devId) {
        subscribed.add(devId);
    }

    /** Connects on the next turn of the main loop, so a callback registered right after hears it. */
    @Override
    public void startConnect() {
        Cloud.post(() -> {
            for (ITuyaTransferCallback c : new ArrayList<>(callbacks)) {
                // No connection is opened as in the Tuya SDK; the stub only checks that an account
                // is logged in.
                if (Cloud.current == null) c.onConnectError("USER_SESSION_INVALID", "Please log in first");
                else c.onConnectSuccess();
            }
        });
    }

    @Override
    public void registerTransferCallback(ITuyaTransferCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void registerTransferDataListener(ITuyaDataCallback<TransferDataBean> listener) {
        listeners.add(listener);
    }

    static void clear() {
        subscribed.clear();
        callbacks.clear();
        listeners.clear();
    }

    static void send(String devId, byte[] frame) {
        if (!subscribed.contains(devId)) return;
        for (ITuyaDataCallback<TransferDataBean> l : new ArrayList<>(listeners)) Cloud.post(() -> l.onSuccess(new TransferDataBean(frame)));
    }
}
