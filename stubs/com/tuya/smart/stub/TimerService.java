// Stands in for the Tuya smart-home SDK: the robots' timers, kept by task name.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** getTimerInstance(); Manager is getTimerManagerInstance(). */
public final class TimerService {

    public void addTimer(TuyaTimerBuilder b, IResultCallback callback) {
        Cloud.reply(() -> {
            JSONObject actions = JSON.parseObject(b.getActions());
            Cloud.device(b.getDevId()).task(b.getTaskName()).add(timer(String.valueOf(++Cloud.lastId), b.getLoops(),
                    actions.getString("time"), actions.getJSONObject("dps"), b.getStatus()));
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    /** Replaces the timer with the builder's timerId, in the task it is in. */
    public void updateTimer(TuyaTimerBuilder b, IResultCallback callback) {
        Cloud.reply(() -> {
            String id = String.valueOf(b.getTimerId());
            JSONObject actions = JSON.parseObject(b.getActions());
            List<Timer> list = find(Cloud.device(b.getDevId()), id);
            list.set(indexOf(list, id), timer(id, b.getLoops(), actions.getString("time"), actions.getJSONObject("dps"), b.getStatus()));
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void getTimerList(String task, String devId, TimerDeviceTypeEnum type, ITuyaDataCallback<TimerTask> callback) {
        Cloud.reply(() -> timerTask(devId, task), callback::onSuccess, callback::onError);
    }

    public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds, TimerUpdateEnum update, IResultCallback callback) {
        Cloud.reply(() -> {
            Robot r = Cloud.device(devId);
            // The update argument is never read, so every listed timer is deleted, whereas in the
            // Tuya SDK this enum can also switch the timers on or off; type is ignored as well.
            for (String id : timerIds) find(r, id).removeIf(t -> t.getTimerId().equals(id));
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public static final class Manager {
        public void getTimerWithTask(String task, String devId, IGetTimerWithTaskCallback callback) {
            Cloud.reply(() -> timerTask(devId, task), callback::onSuccess, callback::onError);
        }

        /** A new timer is on. */
        public void addTimerWithTask(String task, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
            Cloud.reply(() -> Cloud.device(devId).task(task).add(timer(String.valueOf(++Cloud.lastId), loops, time, dps, 1)),
                    v -> callback.onSuccess(), callback::onError);
        }

        public void removeTimerWithTask(String task, String devId, String timerId, IResultStatusCallback callback) {
            Cloud.reply(() -> find(Cloud.device(devId), timerId).removeIf(t -> t.getTimerId().equals(timerId)),
                    v -> callback.onSuccess(), callback::onError);
        }

        /** Changes days, time and dps; the timer keeps its on/off status. */
        public void updateTimerWithTask(String task, String devId, String timerId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
            Cloud.reply(() -> {
                List<Timer> list = find(Cloud.device(devId), timerId);
                int i = indexOf(list, timerId);
                return list.set(i, timer(timerId, loops, time, dps, list.get(i).getStatus()));
            }, v -> callback.onSuccess(), callback::onError);
        }

        public void updateTimerStatusWithTask(String task, String devId, String timerId, boolean open, IResultStatusCallback callback) {
            Cloud.reply(() -> {
                List<Timer> list = find(Cloud.device(devId), timerId);
                list.get(indexOf(list, timerId)).setStatus(open ? 1 : 0);
                return null;
            }, v -> callback.onSuccess(), callback::onError);
        }
    }

    private static Timer timer(String id, String loops, String time, Map<String, Object> dps, int status) {
        String dpId = dps.isEmpty() ? null : dps.keySet().iterator().next();
        return new Timer(id, loops, time, dpId, JSON.toJSONString(dps), status);
    }

    private static TimerTask timerTask(String devId, String task) {
        ArrayList<Timer> list = Cloud.device(devId).task(task);
        return new TimerTask(list.isEmpty() ? null : new ArrayList<>(list));
    }

    /** The task list that holds the timer. */
    private static List<Timer> find(Robot r, String id) {
        for (List<Timer> list : r.tasks.values()) if (indexOf(list, id) >= 0) return list;
        throw new Cloud.Fail("TIMER_NOT_EXIST", "The timer does not exist");
    }

    private static int indexOf(List<Timer> list, String id) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).getTimerId().equals(id)) return i;
        return -1;
    }
}
