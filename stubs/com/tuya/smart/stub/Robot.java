// Stands in for the Tuya smart-home SDK: one robot on the network, as the cloud knows it.
package com.tuya.smart.stub;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Robot {
    final String devId = Cloud.hex(20), uuid = Cloud.hex(16), mac, ip;
    final String productId;
    String name;
    final Map<String, Object> firstDps;
    final Map<String, Object> dps = new LinkedHashMap<>();
    boolean online = true, ble;
    Account owner;
    final Map<Account, DeviceBean> beans = new LinkedHashMap<>(); // owner first, then those it is shared with
    final String[] firmware = {"1.0.0", "1.0.0"}, offered = new String[2]; // Wi-Fi module, MCU
    boolean upgrading;
    final List<Record> history = new ArrayList<>(); // newest first
    final Map<Integer, List<String>> media = new LinkedHashMap<>(); // clean record id -> hex point chunks
    Integer lastRecord;
    final Map<String, byte[]> maps = new LinkedHashMap<>(); // map file path -> bytes
    final Map<String, ArrayList<Timer>> tasks = new LinkedHashMap<>();

    Robot(String productId, String name, Map<String, ?> dps) {
        this.productId = productId;
        this.name = name;
        firstDps = new LinkedHashMap<>(dps);
        this.dps.putAll(dps);
        StringBuilder m = new StringBuilder(Cloud.hex(2));
        for (int i = 0; i < 5; i++) m.append(':').append(Cloud.hex(2));
        mac = m.toString();
        ip = "192.168." + Cloud.random.nextInt(255) + "." + (2 + Cloud.random.nextInt(250));
    }

    DeviceBean bean(boolean share) {
        DeviceBean b = new DeviceBean();
        b.devId = devId;
        b.name = name;
        b.productId = productId;
        b.isShare = share;
        b.isOnline = online;
        b.dps = dps;
        return b;
    }

    ArrayList<Timer> task(String name) {
        ArrayList<Timer> t = tasks.get(name);
        if (t == null) tasks.put(name, t = new ArrayList<>());
        return t;
    }

    /** One dp report kept in the cloud's history. */
    static final class Record {
        final String uuid = Cloud.hex(16), dp, json;
        final long gmtCreate = System.currentTimeMillis();

        Record(String dp, String json) {
            this.dp = dp;
            this.json = json;
        }
    }
}
