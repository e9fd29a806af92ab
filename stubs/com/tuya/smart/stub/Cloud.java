// Stands in for the Tuya smart-home SDK: the in-memory cloud (accounts, homes, robots) behind every call.
package com.tuya.smart.stub;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

final class Cloud {
    static final String TAG = "TuyaCloud";
    static final Random random = new Random();
    static long lastId;

    static final List<Account> accounts = new ArrayList<>();
    static final List<Robot> robots = new ArrayList<>();
    static final Map<String, String> codes = new HashMap<>();   // user name -> verification code
    static final Map<String, Account> tokens = new HashMap<>(); // pairing token -> account
    static Account current;

    // What this phone listens to.
    static final List<TuyaDevice> devices = new ArrayList<>();
    static final Map<Long, List<ITuyaHomeStatusListener>> homeListeners = new HashMap<>();
    static final Map<Long, List<ITuyaHomeDeviceStatusListener>> homeDeviceListeners = new HashMap<>();
    static final List<ITuyaHomeChangeListener> homeChangeListeners = new ArrayList<>();
    static final List<Pairing> pairings = new ArrayList<>();
    static final Map<TyBleScanResponse, Long> scans = new HashMap<>(); // -> scan end (uptime ms)
    static final List<ITuyaSweeperByteDataListener> byteChannel = new ArrayList<>();
    static final List<ITuyaSweeperDataListener> dataChannel = new ArrayList<>();

    static {
        TuyaNetwork.fromProperties();
    }

    static void clear() {
        accounts.clear();
        robots.clear();
        codes.clear();
        tokens.clear();
        current = null;
        devices.clear();
        homeListeners.clear();
        homeDeviceListeners.clear();
        homeChangeListeners.clear();
        for (Pairing p : new ArrayList<>(pairings)) p.stop();
        scans.clear();
        byteChannel.clear();
        dataChannel.clear();
        Transfer.clear();
    }

    /** A refused call: code and message go to the caller's error callback. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Does the work now (the cloud changes at once) and answers on the main thread. */
    static <T> void reply(Supplier<T> work, Consumer<T> ok, BiConsumer<String, String> fail) {
        try {
            T result = work.get();
            post(() -> ok.accept(result));
        } catch (Fail f) {
            post(() -> fail.accept(f.code, f.getMessage()));
        }
    }

    static String hex(int n) {
        StringBuilder s = new StringBuilder();
        while (s.length() < n) s.append(Integer.toHexString(random.nextInt(16)));
        return s.toString();
    }

    /** Accounts are known by e-mail, or by "countryCode-phone". */
    static String name(String countryCode, String user) {
        return user.contains("@") ? user.trim().toLowerCase() : countryCode + "-" + user.trim();
    }

    static Account account(String name) {
        for (Account a : accounts) if (name.equals(a.name())) return a;
        return null;
    }

    static Account user() {
        if (current == null) throw new Fail("USER_SESSION_INVALID", "Please log in first");
        return current;
    }

    static Robot robot(String devId) {
        for (Robot r : robots) if (r.devId.equals(devId)) return r;
        return null;
    }

    /** A robot the logged-in user owns or was given. */
    static Robot device(String devId) {
        Robot r = robot(devId);
        if (r == null || !r.beans.containsKey(user())) throw new Fail("DEVICE_NOT_EXIST", "The device does not exist");
        return r;
    }

    static Robot owned(String devId) {
        Robot r = device(devId);
        if (r.owner != current) throw new Fail("NO_PERMISSION", "Only the owner of the device can do this");
        return r;
    }

    static Robot online(String devId) {
        Robot r = device(devId);
        if (!r.online) throw new Fail("DEVICE_OFFLINE", "The device is offline");
        return r;
    }

    static long home(Account a) {
        if (a.homeId == 0) {
            long id = a.homeId = ++lastId;
            post(() -> { for (ITuyaHomeChangeListener l : new ArrayList<>(homeChangeListeners)) l.onHomeAdded(id); });
        }
        return a.homeId;
    }

    static HomeBean homeBean(Account a) {
        List<DeviceBean> own = new ArrayList<>(), shared = new ArrayList<>();
        for (Robot r : robots) {
            DeviceBean b = r.beans.get(a);
            if (b != null) (r.owner == a ? own : shared).add(b);
        }
        return new HomeBean(a.homeId, own, shared);
    }

    static void sendCode(String name, int type) {
        // type 1 registers; 2 and 3 change or reset a password; 0 is any purpose
        if (type == 1 && account(name) != null) throw new Fail("USER_NAME_IS_EXIST", "This account is already registered");
        if (type > 1 && account(name) == null) throw new Fail("USER_NOT_EXIST", "This account does not exist");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(name, code);
        // The code is only written to the log and never delivered. The Tuya cloud sends
        // verification codes by e-mail or SMS.
        Log.i(TAG, "Verification code for " + name + ": " + code);
    }

    static void checkCode(String name, String code) {
        if (code == null || !code.equals(codes.get(name))) throw new Fail("CODE_ERROR", "The verification code is wrong");
    }

    static <T> List<T> list(Map<Long, List<T>> map, long home) {
        List<T> l = map.get(home);
        if (l == null) map.put(home, l = new ArrayList<>());
        return l;
    }

    static void toDevice(String devId, Consumer<IDevListener> call) {
        post(() -> {
            for (TuyaDevice d : new ArrayList<>(devices))
                if (d.devId.equals(devId)) for (IDevListener l : new ArrayList<>(d.listeners)) call.accept(l);
        });
    }

    static void toHome(long home, Consumer<ITuyaHomeStatusListener> call) {
        post(() -> { for (ITuyaHomeStatusListener l : new ArrayList<>(list(homeListeners, home))) call.accept(l); });
    }

    static void toHomeDevices(Robot r, Consumer<ITuyaHomeDeviceStatusListener> call) {
        for (Account a : r.beans.keySet()) {
            List<ITuyaHomeDeviceStatusListener> ls = new ArrayList<>(list(homeDeviceListeners, a.homeId));
            post(() -> { for (ITuyaHomeDeviceStatusListener l : ls) call.accept(l); });
        }
    }

    /** The robot reports dps: stored, kept in the history, and passed to the listeners. */
    static void report(Robot r, Map<String, ?> values) {
        r.dps.putAll(values);
        if (r.owner == null) return;
        for (Map.Entry<String, ?> e : values.entrySet())
            r.history.add(0, new Robot.Record(e.getKey(), JSON.toJSONString(Collections.singletonMap(e.getKey(), e.getValue()))));
        String json = JSON.toJSONString(values);
        toDevice(r.devId, l -> l.onDpUpdate(r.devId, json));
        toHomeDevices(r, l -> l.onDeviceDpUpdate(r.devId, json));
    }

    static void setOnline(Robot r, boolean online) {
        r.online = online;
        for (DeviceBean b : r.beans.values()) b.isOnline = online;
        toDevice(r.devId, l -> l.onStatusChanged(r.devId, online));
        toHomeDevices(r, l -> l.onDeviceStatusChanged(r.devId, online));
        if (online) offer();
    }

    static DeviceBean bind(Robot r, Account a) {
        r.owner = a;
        DeviceBean b = r.bean(false);
        r.beans.put(a, b);
        toHome(home(a), l -> l.onDeviceAdded(r.devId));
        return b;
    }

    /** Account a loses the robot; when a is the owner, the robot leaves every account. */
    static void leave(Robot r, Account a) {
        List<Account> gone = new ArrayList<>(a == r.owner ? r.beans.keySet() : Collections.singleton(a));
        for (Account g : gone) {
            r.beans.remove(g);
            toHome(g.homeId, l -> l.onDeviceRemoved(r.devId));
        }
        if (gone.contains(current)) toDevice(r.devId, l -> l.onRemoved(r.devId));
        if (a == r.owner) r.owner = null;
    }

    /** Hands unbound robots to the pairings that wait for them. */
    static void offer() {
        for (Pairing p : new ArrayList<>(pairings))
            for (Robot r : robots)
                if (r.owner == null && r.online && p.fits(r)) {
                    p.stop();
                    DeviceBean b = bind(r, p.account);
                    post(() -> p.found(r, b));
                    break;
                }
    }
}
