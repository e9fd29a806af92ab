// Stands in for the Tuya smart-home SDK: pairing tokens and the Wi-Fi (EZ and AP) activators.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public final class ActivatorService {

    /** The token ties a pairing to the logged-in account; its robot joins that account's home. */
    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        // The homeId argument is ignored, unlike the Tuya SDK, whose pairing token is bound to
        // that home. Here the token maps to the logged-in account.
        Cloud.reply(() -> {
            String token = Cloud.hex(16);
            Cloud.tokens.put(token, Cloud.user());
            return token;
        }, callback::onSuccess, callback::onFailure);
    }

    public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
        return new WifiPairing(builder);
    }

    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new WifiPairing(builder);
    }

    public void getActivatorDeviceInfo(String productId, String uuid, String mac, ITuyaDataCallback<ConfigProductInfoBean> callback) {
        Cloud.reply(() -> {
            for (Robot r : Cloud.robots)
                if (r.ble && r.uuid.equals(uuid) && r.productId.equals(productId)) return new ConfigProductInfoBean(r.name);
            throw new Cloud.Fail("DEVICE_NOT_FOUND", "Unknown device");
        }, callback::onSuccess, callback::onError);
    }

    /** Any robot on the Wi-Fi that is not bound to an account answers an EZ or AP pairing. */
    static final class WifiPairing extends Pairing implements ITuyaActivator {
        private final ActivatorBuilder builder;
        private final ITuyaSmartActivatorListener listener;

        WifiPairing(ActivatorBuilder builder) {
            this.builder = builder;
            listener = builder.getListener();
        }

        @Override
        public void start() {
            // The builder's Wi-Fi name and password are never read, so any unbound online robot
            // pairs. With the Tuya SDK, the device must receive these credentials to join the
            // network.
            start(Cloud.tokens.get(builder.getToken()), builder.getTimeOut() * 1000);
        }

        @Override
        public void onDestroy() {
            stop();
        }

        @Override
        public void stop() {
            super.stop();
        }

        @Override
        boolean fits(Robot r) {
            return true;
        }

        @Override
        void found(Robot r, DeviceBean bean) {
            listener.onStep("device_find", r.devId);
            listener.onStep("device_bind_success", bean);
            listener.onActiveSuccess(bean);
        }

        @Override
        void failed(String code, String msg) {
            listener.onError(code, msg);
        }
    }
}
