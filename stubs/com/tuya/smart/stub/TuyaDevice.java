// Stands in for the Tuya smart-home SDK: a handle on one robot; every handle of a devId hears its reports.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TuyaDevice implements ITuyaDevice {
    final String devId;
    final List<IDevListener> listeners = new ArrayList<>();

    public TuyaDevice(String devId) {
        this.devId = devId;
    }

    /** The robot obeys: it takes the values and reports them back. */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        Cloud.reply(() -> {
            Robot r = Cloud.online(devId);
            Cloud.report(r, JSON.parseObject(dps));
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void getDpList(List<String> dpIds, IResultCallback callback) {
        Cloud.reply(() -> {
            Robot r = Cloud.online(devId);
            Map<String, Object> values = new LinkedHashMap<>();
            for (String id : dpIds) if (r.dps.containsKey(id)) values.put(id, r.dps.get(id));
            if (!values.isEmpty()) {
                String json = JSON.toJSONString(values);
                Cloud.toDevice(devId, l -> l.onDpUpdate(devId, json));
            }
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        listeners.add(listener);
        if (!Cloud.devices.contains(this)) Cloud.devices.add(this);
    }

    @Override
    public void unRegisterDevListener() {
        listeners.clear();
        Cloud.devices.remove(this);
    }

    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }

    /** The owner unbinds the robot from every account; one it was shared with only drops it. */
    @Override
    public void removeDevice(IResultCallback callback) {
        Cloud.reply(() -> {
            Cloud.leave(Cloud.device(devId), Cloud.current);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        Cloud.reply(() -> {
            Robot r = Cloud.owned(devId);
            r.name = name;
            for (DeviceBean b : r.beans.values()) b.setName(name);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    /** Unbinds the robot and wipes it: its dps go back to the first ones, its timers are gone. */
    @Override
    public void resetFactory(IResultCallback callback) {
        Cloud.reply(() -> {
            Robot r = Cloud.owned(devId);
            Cloud.leave(r, r.owner);
            r.dps.clear();
            r.dps.putAll(r.firstDps);
            r.tasks.clear();
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }
}
