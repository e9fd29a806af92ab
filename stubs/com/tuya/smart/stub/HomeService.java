// Stands in for the Tuya smart-home SDK: the account's home (one per account, made on demand) and its listeners.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public final class HomeService {

    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        Cloud.reply(() -> {
            Account a = Cloud.user();
            List<HomeBean> homes = new ArrayList<>();
            if (a.homeId != 0) homes.add(Cloud.homeBean(a));
            return homes;
        }, callback::onSuccess, callback::onError);
    }

    /** An account has one home: a second call answers with the existing one. */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        // The name, coordinates, place name and rooms are ignored. Unlike the Tuya SDK, where one
        // account can own several named homes, no second home is ever made.
        Cloud.reply(() -> {
            Account a = Cloud.user();
            Cloud.home(a);
            return Cloud.homeBean(a);
        }, callback::onSuccess, callback::onError);
    }

    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        Cloud.homeChangeListeners.add(listener);
    }

    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        Cloud.homeChangeListeners.remove(listener);
    }

    /** newHomeInstance(homeId) */
    public static final class Home {
        private final long homeId;

        public Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            Cloud.reply(() -> {
                Account a = Cloud.user();
                if (a.homeId != homeId) throw new Cloud.Fail("HOME_NOT_EXIST", "The home does not exist");
                return Cloud.homeBean(a);
            }, callback::onSuccess, callback::onError);
        }

        public void registerHomeStatusListener(ITuyaHomeStatusListener listener) {
            Cloud.list(Cloud.homeListeners, homeId).add(listener);
        }

        public void registerHomeDeviceStatusListener(ITuyaHomeDeviceStatusListener listener) {
            Cloud.list(Cloud.homeDeviceListeners, homeId).add(listener);
        }
    }

    /** getDataInstance(): the logged-in user's cached device beans. */
    public static final class Data {
        public DeviceBean getDeviceBean(String devId) {
            Robot r = Cloud.robot(devId);
            return r == null || Cloud.current == null ? null : r.beans.get(Cloud.current);
        }
    }
}
