// Stands in for the Tuya smart-home SDK: BLE scanning and the BLE and multi-mode (BLE + Wi-Fi) activators.
package com.tuya.smart.stub;

import android.os.SystemClock;

import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.sdk.api.IBleActivatorListener;
import com.tuya.smart.sdk.api.IMultiModeActivator;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.bean.BleActivatorBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class BleActivators {

    public IMultiModeActivator newMultiModeActivator() {
        return new MultiMode();
    }

    public BleActivator newBleActivator() {
        return new BleActivator();
    }

    /** Finds the unbound robots that show on BLE, now and until the scan times out. */
    public static final class Scanner {
        public void startLeScan(LeScanSetting setting, TyBleScanResponse response) {
            Cloud.scans.put(response, SystemClock.uptimeMillis() + setting.getTimeout());
            for (Robot r : Cloud.robots) seen(r);
        }

        public void stopLeScan() {
            Cloud.scans.clear();
        }
    }

    static void seen(Robot r) {
        if (!r.ble || r.owner != null) return;
        ScanDeviceBean bean = new ScanDeviceBean(r.uuid, r.productId, r.mac, r.mac.toUpperCase(), 0);
        for (Map.Entry<TyBleScanResponse, Long> s : Cloud.scans.entrySet())
            if (s.getValue() > SystemClock.uptimeMillis()) Cloud.post(() -> s.getKey().onResult(bean));
    }

    static Account homeOwner(long homeId) {
        for (Account a : Cloud.accounts) if (a.homeId == homeId && homeId != 0) return a;
        return Cloud.current;
    }

    /** Pairs the BLE robot with the given uuid. */
    static final class UuidPairing extends Pairing {
        final String uuid;
        private final Consumer<DeviceBean> ok;
        private final Consumer<String> fail;

        UuidPairing(String uuid, Consumer<DeviceBean> ok, Consumer<String> fail) {
            this.uuid = uuid;
            this.ok = ok;
            this.fail = fail;
        }

        @Override
        boolean fits(Robot r) {
            return r.ble && r.uuid.equals(uuid);
        }

        @Override
        void found(Robot r, DeviceBean bean) {
            ok.accept(bean);
        }

        @Override
        void failed(String code, String msg) {
            fail.accept(code + ": " + msg);
        }
    }

    static final class MultiMode implements IMultiModeActivator {
        private final List<UuidPairing> running = new ArrayList<>();

        @Override
        public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            UuidPairing p = new UuidPairing(bean.uuid, listener::onSuccess, msg -> listener.onFailure(1, msg, null));
            running.add(p);
            // The robot's Wi-Fi is never set from bean.ssid and bean.pwd in this stub, unlike the
            // Tuya SDK, whose multi-mode activator hands those credentials to the device over BLE
            // so it can join the network.
            p.start(Cloud.tokens.get(bean.token), bean.timeout > 0 ? bean.timeout : 120000);
        }

        @Override
        public void stopActivator(String uuid) {
            for (UuidPairing p : running) if (p.uuid.equals(uuid)) p.stop();
        }
    }

    public static final class BleActivator {
        public void startActivator(BleActivatorBean bean, IBleActivatorListener listener) {
            new UuidPairing(bean.uuid, listener::onSuccess, msg -> listener.onFailure(1, msg, null))
                    .start(homeOwner(bean.homeId), 60000);
        }
    }
}
