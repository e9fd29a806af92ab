/*
 * Presenter for a device's cleaning schedule, backed by the Tuya SDK timer service. It lists,
 * switches on or off, creates, edits and deletes timers in the group "task01" and reports results
 * to the bound IESeriesAppmtView. Each timer's action is JSON holding a "time" and a "dps" map of
 * data points to values. TimerBuild gathers the time, weekday loops, status and modes for
 * setTimer, and fills unset modes from Constant.commandMap. bindingView sets devId and mDevice,
 * but the timer calls read the device id from DeviceManager. Callbacks check that a view is still
 * bound before calling it.
 */
package com.ls.conga1990.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.widget.ModelSettingView;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ESeriesAppmtPresenter extends BasePresenter<IESeriesAppmtView> {

    public String devId;
    public ITuyaDevice mDevice;

    public void bindingView(Context context, IESeriesAppmtView view, String devId) {
        super.bindingView(context, view);
        this.devId = devId;
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
    }

    /**
     * Rebuilds the whole timer from an existing item and resends it with only the status changed.
     * For example, status 0 turns a timer off while keeping its time, loops and data points.
     */
    public void switchTimerState(ESeriesAppmtBean item, int status) {


        Map<String, Object> queueAll = new HashMap<>();//所有清扫的参数
        queueAll.put("time", item.getTime());

        // getValues holds the data points as a JSON string; parsing it makes it nest as an object
        // under "dps" rather than as a quoted string. For time "09:30" the actions read like
        // {"time":"09:30","dps":{...}}.
        queueAll.put("dps", JSON.parseObject(item.getValues()));

        Log.d("jjjjjjj", JSON.toJSONString(queueAll));

        TuyaTimerBuilder build = new TuyaTimerBuilder.Builder()
                .timerId(item.getTimeId())
                .devId(DeviceManager.getInstance().getDevId())
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(JSON.toJSONString(queueAll))
                .loops(item.getLoops())//每周的重复需要7个字符串，表示这周中的每天是否要循环执行此规则
                .aliasName("Plan")
                .status(status)//1 开启/0 关闭
                .appPush(true)
                .build();

        // On success the view is told the switch took effect; on error only a log line is written,
        // so the view gets no callback.
        TuyaHomeSdk.getTimerInstance().updateTimer(build, new IResultCallback() {
            @Override
            public void onSuccess() {
                //成功
                if (getPresenterView() != null) {
                    getPresenterView().switchTimerStateSuccess();
                }
                Log.d("jjjjjjj", "成功");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                //失败
                Log.d("jjjjjjj", errorCode + "," + errorMessage);
            }
        });
    }

    public void getTimerList() {
        // Fetches the timers stored under the task name "task01", the same name setTimer gives a
        // timer when creating it, so new timers appear in this list.
        TuyaHomeSdk.getTimerInstance().getTimerList("task01",
                DeviceManager.getInstance().getDevId(),
                TimerDeviceTypeEnum.DEVICE, new ITuyaDataCallback<TimerTask>() {
                    @Override
                    public void onSuccess(TimerTask timerTask) {

                        if (getPresenterView() != null) {
                            getPresenterView().getTimerList(timerTask);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // A failed fetch is reported as null, so the view's getTimerList must
                        // accept null.
                        if (getPresenterView() != null) {
                            getPresenterView().getTimerList(null);
                        }
                    }
                });
    }

    public void deleteTimer(String timeId) {
        // The SDK call takes a list of ids, so the single id is wrapped in one;
        // TimerUpdateEnum.DELETE removes the timer rather than changing its status.
        List<String> ids = new ArrayList<>();
        ids.add(timeId);
        TuyaHomeSdk.getTimerInstance().updateTimerStatus(DeviceManager.getInstance().getDevId(), TimerDeviceTypeEnum.DEVICE, ids, TimerUpdateEnum.DELETE, new IResultCallback() {

            @Override
            public void onError(String code, String error) {
                Log.e("onError", code + "," + error);
                // Failure is shown to the user as the error code followed by the message; the view
                // hears only about success.
                ToastUtil.show(mContext, code + error);
            }

            @Override
            public void onSuccess() {
                Log.e("onSuccess", "111," );
                if (getPresenterView() != null) {
                    getPresenterView().deleteTimerState(true);
                }
            }
        });
    }


    /**
     * Builder-style input for setTimer, also posted on EventBus after a successful save. Defaults
     * are time "09:30", loops "0000000" with no weekday selected, and status 0, which equals CLOSE
     * until setStatus is called.
     */
    public static class TimerBuild {
        public static final int OPEN = 1;
        public static final int CLOSE = 0;

        String devId;
        String timeId;
        String time = "09:30";
        String loops = "0000000";
        String clearMode;
        String waterMode;
        String fanMode;
        int status;

        public String getDevId() {
            return devId;
        }

        public TimerBuild setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public String getTimeId() {
            return timeId;
        }

        public TimerBuild setTimeId(String timeId) {
            this.timeId = timeId;
            return this;
        }

        public String getTime() {
            return time;
        }

        public TimerBuild setTime(String time) {
            this.time = time;
            return this;
        }

        public TimerBuild setStatus(int status) {
            this.status = status;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public String getLoops() {
            return loops;
        }

        public TimerBuild setLoops(String loops) {
            this.loops = loops;
            return this;
        }

        /**
         * Takes the method value of the "CLEAN_MODE" command as the default and caches it in the
         * field, so later calls return the same value. The water and fan getters below follow the
         * same pattern with their own commands.
         */
        public String getClearMode() {
            if (clearMode == null) {
                clearMode = (String) Constant.commandMap.get("CLEAN_MODE").getMethod();
            }
            return clearMode;
        }

        public TimerBuild setClearMode(String clearMode) {
            this.clearMode = clearMode;
            return this;
        }

        public String getWaterMode() {
            if (waterMode == null) {
                waterMode = (String) Constant.commandMap.get("WATER_NORNAL").getMethod();
            }
            return waterMode;
        }

        public TimerBuild setWaterMode(String waterMode) {
            this.waterMode = waterMode;
            return this;
        }

        public String getFanMode() {
            if (fanMode == null) {
                fanMode = (String) Constant.commandMap.get("FAN_SMALL").getMethod();
            }
            return fanMode;
        }

        public TimerBuild setFanMode(String fanMode) {
            this.fanMode = fanMode;
            return this;
        }
    }

    /**
     * Turns a TimerBuild into an SDK timer. If timeId is set it updates that timer; otherwise it
     * adds a new one under "task01".
     */
    public void setTimer(TimerBuild build) {

        Map<String, Object> queueAll = new HashMap<>();//所有清扫的参数
        queueAll.put("time", build.getTime());

        // LinkedHashMap keeps insertion order, so the clean-mode data point is serialized first,
        // followed by fan and water.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put(Constant.commandMap.get("CLEAN_AUTO").getDp(), build.getClearMode());//所有模式通用

        // Fan and water data points are sent only when ModelSettingView.isSendFan accepts the
        // chosen clean mode; otherwise dps holds the clean mode alone.
        if (ModelSettingView.isSendFan(build.getClearMode())) {
            values.put(Constant.commandMap.get("FAN_SMALL").getDp(), build.getFanMode());
            values.put(Constant.commandMap.get("WATER_NORNAL").getDp(), build.getWaterMode());
        }

        queueAll.put("dps", values);
        Log.e("nnnnnnn", JSON.toJSONString(queueAll) + "-----" + DeviceManager.getInstance().getDevId() + "----" + build.getLoops() + "-----" + build.getTimeId() + "------" + build.getStatus());
        if (getPresenterView() != null) {
            // The progress dialog is shown before the request and hidden in both callbacks of
            // either branch.
            getPresenterView().showDialog();
        }
        TuyaTimerBuilder.Builder base = new TuyaTimerBuilder.Builder()

                .devId(DeviceManager.getInstance().getDevId())
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(JSON.toJSONString(queueAll))

                .loops(build.getLoops())//每周的重复需要7个字符串，表示这周中的每天是否要循环执行此规则
                .aliasName("Plan")
                .status(build.getStatus())//1 开启/0 关闭
                .appPush(true);
        //修改定时任务
        if (build.getTimeId() != null) {
            // timeId is stored as a string and parsed to long here; a non-numeric id throws
            // NumberFormatException before any request is sent.
            base.timerId(Long.parseLong(build.getTimeId()));
            TuyaHomeSdk.getTimerInstance().updateTimer(base.build(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    //成功
                    if (getPresenterView() != null) {
                        getPresenterView().hideDialog();
                    }
                    // Success closes the screen by casting mContext to Activity, so this presenter
                    // must be bound with an Activity context. The TimerBuild posted next carries
                    // only its defaults and acts purely as a signal to subscribers.
                    ToastUtil.showSuccess(mContext, mContext.getString(R.string.add_success));
                    ((Activity) mContext).finish();

                    Log.d("jjjjjjj", "成功");
                    EventBus.getDefault().post(new TimerBuild());
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    //失败
                    Log.d("jjjjjjj", errorCode + "," + errorMessage);
                    if (getPresenterView() != null) {
                        getPresenterView().hideDialog();
                    }
                    ToastUtil.show(mContext, errorCode + errorMessage);
                }
            });
        } else {
            //创建定时任务
            base.taskName("task01");
            // The creation branch differs from the update branch only by setting the task name and
            // calling addTimer; its success and failure handling are the same.
            TuyaHomeSdk.getTimerInstance().addTimer(base.build(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    //成功
                    if (getPresenterView() != null) {
                        getPresenterView().hideDialog();
                    }
                    ToastUtil.showSuccess(mContext, mContext.getString(R.string.add_success));
                    ((Activity) mContext).finish();
                    EventBus.getDefault().post(new TimerBuild());
                    Log.d("jjjjjjj", "成功");
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    //失败
                    Log.d("jjjjjjj", errorCode + "," + errorMessage);
                    if (getPresenterView() != null) {
                        getPresenterView().hideDialog();
                    }
                    ToastUtil.show(mContext, errorCode + errorMessage);
                }
            });
        }

    }
}
