// Stands in for the Tuya smart-home SDK: the entry for runs and tests, i.e. the robots on the network and what they report.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.android.sweeper.bean.SweeperByteData;
import com.tuya.smart.android.sweeper.bean.SweeperDataBean;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * A start run may set system properties instead: tuya.robot.pid (puts a robot on the network),
 * tuya.robot.name (default: the pid), tuya.robot.dps (JSON object of its first dps), tuya.robot.ble=true.
 */
public final class TuyaNetwork {

    /** A robot joins the Wi-Fi, ready to be paired; returns its devId. */
    public static String putRobot(String productId, String name, Map<String, ?> dps) {
        Robot r = new Robot(productId, name, dps);
        Cloud.robots.add(r);
        Cloud.offer();
        return r.devId;
    }

    /** BLE scans find the robot (while unbound) and the BLE and multi-mode activators can pair it. */
    public static void showOnBle(String devId) {
        Robot r = robot(devId);
        r.ble = true;
        BleActivators.seen(r);
        Cloud.offer();
    }

    public static void setOnline(String devId, boolean online) {
        Cloud.setOnline(robot(devId), online);
    }

    /** The robot reports dp values (Integer, String, Boolean as the dp needs). */
    public static void reportDps(String devId, Map<String, ?> dps) {
        Cloud.report(robot(devId), dps);
    }

    /** The robot reports a dp holding JSON as hex text of its UTF-8 bytes (e.g. laser dps 123 and 127). */
    public static void reportHexJson(String devId, String dpId, String json) {
        StringBuilder hex = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        reportDps(devId, Collections.singletonMap(dpId, hex.toString()));
    }

    /** A message from the robot to the accounts that hold it. */
    public static void reportMessage(String devId, int msgType, String title, String content) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (Account a : robot(devId).beans.keySet())
            a.messages.add(0, new MessageBean(String.valueOf(++Cloud.lastId), msgType, title, content, date, ""));
    }

    /** Map points (6 hex chars each) of clean record recordId go to the cloud; that record becomes the latest map. */
    public static void reportMedia(String devId, int recordId, String hexPoints) {
        Robot r = robot(devId);
        if (!r.media.containsKey(recordId)) r.media.put(recordId, new ArrayList<>());
        r.media.get(recordId).add(hexPoints);
        r.lastRecord = recordId;
    }

    /** A live frame on the data channel (ITuyaSingleTransfer) of the subscribed robot. */
    public static void reportTransfer(String devId, byte[] frame) {
        Transfer.send(devId, frame);
    }

    /** A laser robot uploads a map file: it becomes the current path and goes out on the map channels. */
    public static void reportSweeperMap(String devId, byte[] mapFile) {
        Robot r = robot(devId);
        String path = devId + "/map/" + r.maps.size();
        r.maps.put(path, mapFile);
        if (Cloud.current == null || !r.beans.containsKey(Cloud.current)) return;
        for (ITuyaSweeperByteDataListener l : new ArrayList<>(Cloud.byteChannel))
            Cloud.post(() -> l.onSweeperByteData(new SweeperByteData()));
        for (ITuyaSweeperDataListener l : new ArrayList<>(Cloud.dataChannel))
            Cloud.post(() -> l.onSweeperDataReceived(new SweeperDataBean()));
    }

    /** Installed versions, and the versions offered as updates (null: none), of the Wi-Fi module and the MCU (null: no MCU, only the Wi-Fi module is listed). */
    public static void setFirmware(String devId, String wifi, String mcu, String newWifi, String newMcu) {
        Robot r = robot(devId);
        r.firmware[0] = wifi;
        r.firmware[1] = mcu;
        r.offered[0] = newWifi;
        r.offered[1] = newMcu;
    }

    /** Forgets every account, robot and listener, then puts the robot of the system properties back. */
    public static void reset() {
        Cloud.clear();
        fromProperties();
    }

    static void fromProperties() {
        String pid = System.getProperty("tuya.robot.pid");
        if (pid == null || pid.isEmpty()) return;
        String devId = putRobot(pid, System.getProperty("tuya.robot.name", pid), JSON.parseObject(System.getProperty("tuya.robot.dps", "{}")));
        if (Boolean.getBoolean("tuya.robot.ble")) showOnBle(devId);
    }

    private static Robot robot(String devId) {
        Robot r = Cloud.robot(devId);
        if (r == null) throw new IllegalArgumentException("No robot " + devId + " on the network");
        return r;
    }
}
