// Stands in for the Tuya smart-home SDK: the laser robots' map files and the map channels.
package com.tuya.smart.stub;

import com.tuya.smart.android.sweeper.ITuyaByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaCloudConfigCallback;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.sweeper.api.ITuyaSweeperKitSdk;

public final class Sweeper implements ITuyaSweeperKitSdk {
    @Override
    public Sweeper getSweeperInstance() {
        return this;
    }

    /** The map storage is ready for a product the logged-in user has a robot of. */
    public void initCloudConfig(String productId, ITuyaCloudConfigCallback callback) {
        // Nothing is fetched from a cloud here, unlike the Tuya SDK: success only checks that the
        // logged-in account holds a robot of this product and hands back the product id itself.
        Cloud.reply(() -> {
            for (Robot r : Cloud.robots) if (r.productId.equals(productId) && r.beans.containsKey(Cloud.user())) return productId;
            throw new Cloud.Fail("PRODUCT_NOT_FOUND", "No device of this product");
        }, callback::onConfigSuccess, callback::onConfigError);
    }

    public void getSweeperCurrentPath(String devId, ITuyaResultCallback<SweeperPathBean> callback) {
        Cloud.reply(() -> {
            String path = null;
            for (String p : Cloud.device(devId).maps.keySet()) path = p;
            if (path == null) throw new Cloud.Fail("NO_MAP", "The robot has not uploaded a map yet");
            return new SweeperPathBean(path);
        }, callback::onSuccess, callback::onError);
    }

    public void getSweeperByteData(String devId, String mapPath, ITuyaByteDataListener listener) {
        Cloud.reply(() -> {
            byte[] data = Cloud.device(devId).maps.get(mapPath);
            if (data == null) throw new Cloud.Fail("404", "No map file at " + mapPath);
            return data;
        }, listener::onSweeperByteData, (code, msg) -> listener.onFailure(404, msg));
    }

    public void startConnectSweeperByteDataChannel(ITuyaSweeperByteDataListener listener) {
        Cloud.byteChannel.add(listener);
    }

    public void startConnectSweeperDataChannel(ITuyaSweeperDataListener listener) {
        Cloud.dataChannel.add(listener);
    }

    public void stopConnectSweeperByteDataChannel() {
        Cloud.byteChannel.clear();
    }

    public void stopConnectSweeperDataChannel() {
        Cloud.dataChannel.clear();
    }
}
