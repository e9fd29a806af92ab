/*
 * A started Android service that keeps a home-change listener registered with the home SDK for as
 * long as it lives. onCreate builds and registers the listener, and onDestroy unregisters the same
 * stored instance. The listener logs the id of each home that is added, removed or changed, and
 * ignores the other callbacks. Binding is not supported, so the service is used only through start
 * and stop.
 */
package com.ls.conga1990.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Registers a home change listener while the service is alive and logs home changes.
 */
public class TuyaService extends Service {

    /**
     * Holds the one registered listener so that onDestroy can hand the same instance back to the
     * SDK; it stays null until registerListener runs.
     */
    private ITuyaHomeChangeListener iTuyaHomeChangeListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs while started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate did not get as far as creating the
        // listener.
        if (iTuyaHomeChangeListener != null) {
            TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(iTuyaHomeChangeListener);
        }
    }

    private void registerListener() {
        // Only the three home callbacks log anything; the shared-device, shared-group, connect and
        // invite callbacks have empty bodies.
        iTuyaHomeChangeListener = new ITuyaHomeChangeListener() {
            @Override
            public void onHomeAdded(long l) {
                Log.i("Alex", "onHomeAdded---" + l);
            }

            @Override
            public void onHomeRemoved(long l) {
                Log.i("Alex", "onHomeRemoved---" + l);
            }

            @Override
            public void onHomeInfoChanged(long l) {
                Log.i("Alex", "onHomeInfoChanged---" + l);
            }

            @Override
            public void onSharedDeviceList(List<DeviceBean> list) {

            }

            @Override
            public void onSharedGroupList(List<GroupBean> list) {

            }

            @Override
            public void onServerConnectSuccess() {

            }

            @Override
            public void onHomeInvite(long homeId, String homeName) {

            }
        };
        // Registration has to follow the assignment above so that onDestroy finds a non-null field
        // to unregister.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(iTuyaHomeChangeListener);
    }
}
