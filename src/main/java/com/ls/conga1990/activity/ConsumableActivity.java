/*
 * Shows and resets the remaining life of four consumables (side brush, main brush, filter and
 * sensor) for one device, whose id comes from the launching intent. On create, the activity
 * registers with EventBus and builds an ITuyaDevice for that id. After 200 ms on its Handler, it
 * fills the labels from cached data points. A reset tap opens a confirm dialog and pushes a
 * command. For pids in Constant.D800List the command goes to dp "115" and a "gettime" request
 * follows. Other pids take the dp and value from Constant.commandMap. Later ConsumableBean events
 * update single labels, and onDestroy undoes the registration, the pending posts and the device.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.ConsumableBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.utils.BottomDialog;
import com.ls.conga1990.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 耗材管理，单独设备
 */
public class ConsumableActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_brush_life)
    TextView mTvBrushLife;//边扫
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_rollbrush_life)
    TextView mTvRollBrushLife;// 主刷
    @BindView(R.id.tv_rollbrush_day)
    TextView mTvRollBrushDay;//主刷天数
    @BindView(R.id.tv_hepa_life)
    TextView mTvHepaLife;// 滤芯
    @BindView(R.id.tv_hepa_day)
    TextView mTvHepaDay;//滤芯天数
    @BindView(R.id.mStatusView)
    View mStatusView;
    @BindView(R.id.layout_sensor)
    RelativeLayout layoutSensor;
    @BindView(R.id.iv_sensor)
    ImageView ivSensor;
    @BindView(R.id.tv_sensor_life)
    TextView tvSensorLife;
    @BindView(R.id.tv_sensor_day)
    TextView tvSensorDay;
    @BindView(R.id.view_sensor)
    View viewSensor;

    /**
     * Created in initData from the intent's devId. Every reset, every getTime push and onDestroy
     * use it, so it must exist before any of them run.
     */
    private ITuyaDevice mDevice;
    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_consumable;
    }

    /**
     * Built while the activity is constructed, so it posts to the main thread. It carries the
     * delayed first fill and the 2 s getTime follow-ups, and onDestroy removes all of its posts.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first fill, so ConsumableBean events can update labels as soon as
        // they arrive. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        //左边返回
        mTitleBar.leftExit(ConsumableActivity.this);
        // Non-D800 pids get the other sensor icon, while D800 pids keep the layout's own.
        if (!Constant.D800List.contains(DeviceManager.getInstance().getCurrentPid())) {
            ivSensor.setBackgroundResource(R.drawable.icon_sensor_g1);
        }
        // Must run before the delayed fill and before any tap, since the resets and getTime push
        // through mDevice.
        initData();
        // The fill is deferred 200 ms on mHandler. It reads cached data points from DeviceManager
        // and Constant rather than asking the device.
        mHandler.postDelayed(() -> {
            showConsumableLife();
        }, 200);
    }


    @Override
    protected void onDestroy() {
        // Bus events and pending posts are stopped first, so no event handler, delayed fill or
        // getTime runs against the device after it is released below.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        mDevice.unRegisterDevListener();
        mDevice.onDestroy();
        super.onDestroy();
    }

    private void initData() {
        // A missing extra leaves devId null, and that null is passed as is to newDeviceInstance.
        devId = getIntent().getStringExtra("devId");
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
    }

    /**
     * All four cases follow one pattern: a BottomDialog asks for confirmation and its callback
     * sends the reset. Only the commandMap key or the command text on dp "115" differs.
     */
    @OnClick({R.id.tv_reset_roll, R.id.tv_reset_brush, R.id.tv_reset_hepa, R.id.tv_reset_sensor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_roll:
                //主刷
                new BottomDialog(ConsumableActivity.this, getResources().getString(R.string.reset_rollbrush), () -> {
                    // The branch is chosen by Constant.curPid, while onCreate and
                    // showConsumableLife check DeviceManager's current pid. Outside D800List, a
                    // missing commandMap entry throws inside the try and is only printed, and a
                    // failed push shows nothing.
                    if (!Constant.D800List.contains(Constant.curPid)) {
                        try {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put(Constant.commandMap.get("RESET_ROLL_BRUSH").getDp(), Constant.commandMap.get("RESET_ROLL_BRUSH").getMethod());
                            CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                                @Override
                                public void onSuccess() {
                                    showOneToast(getString(R.string.reset_success));
                                }

                                @Override
                                public void onFail(String code) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // D800 pids take a text command on dp "115". On success, a gettime request
                        // follows after 2 s, and on failure the returned code is shown.
                        hashMap.put("115", "resetmainbrush");
                        CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                            @Override
                            public void onSuccess() {
                                showOneToast(getString(R.string.reset_success));
                                //发送指令，检测边扫、主刷、滤芯
                                mHandler.postDelayed(() -> {
                                    getTime();
                                }, 2000);
                            }

                            @Override
                            public void onFail(String code) {
                                showOneToast(code);
                            }
                        });
                    }
                }).show();
                break;
            case R.id.tv_reset_brush:
                //边扫
                new BottomDialog(ConsumableActivity.this, getResources().getString(R.string.reset_brush), () -> {
                    if (!Constant.D800List.contains(Constant.curPid)) {
                        try {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // Same flow as the main brush reset, with the RESET_BRUSH entry.
                            hashMap.put(Constant.commandMap.get("RESET_BRUSH").getDp(), Constant.commandMap.get("RESET_BRUSH").getMethod());
                            CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                                @Override
                                public void onSuccess() {
                                    showOneToast(getString(R.string.reset_success));
                                }

                                @Override
                                public void onFail(String code) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // Same D800 flow as the main brush reset, with only the command text
                        // changed.
                        hashMap.put("115", "resetsidebrush");
                        CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                            @Override
                            public void onSuccess() {
                                showOneToast(getString(R.string.reset_success));
                                //发送指令，检测边扫、主刷、滤芯
                                mHandler.postDelayed(() -> {
                                    getTime();
                                }, 2000);
                            }

                            @Override
                            public void onFail(String code) {
                                showOneToast(code);
                            }
                        });
                    }
                }).show();
                break;
            case R.id.tv_reset_hepa:
                //滤芯
                new BottomDialog(ConsumableActivity.this, getResources().getString(R.string.reset_heap), () -> {
                    if (!Constant.D800List.contains(Constant.curPid)) {
                        try {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // Same flow as the main brush reset, with the RESET_HEPA entry.
                            hashMap.put(Constant.commandMap.get("RESET_HEPA").getDp(), Constant.commandMap.get("RESET_HEPA").getMethod());
                            CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                                @Override
                                public void onSuccess() {
                                    showOneToast(getString(R.string.reset_success));
                                }

                                @Override
                                public void onFail(String code) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // The filter reset uses the same dp "115" and the same 2 s gettime
                        // follow-up.
                        hashMap.put("115", "resetfilter");
                        CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                            @Override
                            public void onSuccess() {
                                showOneToast(getString(R.string.reset_success));
                                //发送指令，检测边扫、主刷、滤芯
                                mHandler.postDelayed(() -> {
                                    getTime();
                                }, 2000);
                            }

                            @Override
                            public void onFail(String code) {
                                showOneToast(code);
                            }
                        });
                    }
                }).show();
                break;
            case R.id.tv_reset_sensor:
                //传感器
                new BottomDialog(ConsumableActivity.this, getResources().getString(R.string.reset_sensor), () -> {
                    if (!Constant.D800List.contains(Constant.curPid)) {
                        try {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // Same flow as the main brush reset, with the RESET_SENSOR entry.
                            hashMap.put(Constant.commandMap.get("RESET_SENSOR").getDp(), Constant.commandMap.get("RESET_SENSOR").getMethod());
                            CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                                @Override
                                public void onSuccess() {
                                    showOneToast(getString(R.string.reset_success));
                                }

                                @Override
                                public void onFail(String code) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // The sensor reset uses the same dp "115" and the same 2 s gettime
                        // follow-up.
                        hashMap.put("115", "resetsensors");
                        CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap, new CommandListener() {
                            @Override
                            public void onSuccess() {
                                showOneToast(getString(R.string.reset_success));
                                //发送指令，检测边扫、主刷、滤芯
                                mHandler.postDelayed(() -> {
                                    getTime();
                                }, 2000);
                            }

                            @Override
                            public void onFail(String code) {
                                showOneToast(code);
                            }
                        });
                    }
                }).show();
                break;
        }
    }

    /**
     * For D800 pids the data points hold used seconds. They are turned into a percentage against
     * 150 h (side brush, filter), 300 h (main brush) or 30 h (sensor) and shown after the
     * remaining text. Other pids show the stored dp value with only a % sign. In both branches the
     * day labels are fixed numbers.
     */
    private void showConsumableLife() {
        if (Constant.D800List.contains(DeviceManager.getInstance().getCurrentPid())) {
            // 边扫
            int brush = Integer.parseInt(DeviceManager.getInstance().getDB().getDps().get("119") + "");
            mTvBrushLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(brush, 150 * 60 * 60) + "%");
            mTvDay.setText(String.format(getResources().getString(R.string.consumab_life), "150"));
            // 主刷
            int rollBrush = Integer.parseInt(DeviceManager.getInstance().getDB().getDps().get("120") + "");
            mTvRollBrushLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(rollBrush, 300 * 60 * 60) + "%");
            mTvRollBrushDay.setText(String.format(getResources().getString(R.string.consumab_life), "300"));
            // 滤芯
            int hepa = Integer.parseInt(DeviceManager.getInstance().getDB().getDps().get("121") + "");
            mTvHepaLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(hepa, 150 * 60 * 60) + "%");
            mTvHepaDay.setText(String.format(getResources().getString(R.string.consumab_life), "150"));
            //传感器
            if (DeviceManager.getInstance().getDB().getDps().get("150") != null) {
                int sensor = Integer.parseInt(DeviceManager.getInstance().getDB().getDps().get("150") + "");
                tvSensorLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(sensor, 30 * 60 * 60) + "%");
            } else {
                tvSensorLife.setText(getResources().getString(R.string.remaining) + "100%");
            }
            tvSensorDay.setText(String.format(getResources().getString(R.string.sensor_life), "30"));
        } else {
            // Values are read from Constant.deviceBean and shown without the remaining prefix.
            mTvBrushLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("BRUSH_LIFE").getDp()) + "%");
            mTvDay.setText(String.format(getResources().getString(R.string.consumab_life), "150"));
            mTvRollBrushLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("ROLL_BRUSH_LIFE").getDp()) + "%");
            mTvRollBrushDay.setText(String.format(getResources().getString(R.string.consumab_life), "300"));
            mTvHepaLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("HEPA_LIFE").getDp()) + "%");
            mTvHepaDay.setText(String.format(getResources().getString(R.string.consumab_life), "150"));
            //传感器
            if (DeviceManager.getInstance().getDB().getDps().get(Constant.commandMap.get("SENSOR_LIFE").getDp()) != null) {
                tvSensorLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("SENSOR_LIFE").getDp()) + "%");
            } else {
                tvSensorLife.setText(getResources().getString(R.string.remaining) + "100%");
            }
            tvSensorDay.setText(String.format(getResources().getString(R.string.sensor_life), "30"));
        }

    }

    /**
     * Types 1 to 4 are side brush, main brush, filter and sensor; any other type is ignored.
     * Status 1 means life is used seconds, converted with the same totals as showConsumableLife(). Any
     * other status means life is already a percentage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConsumable(ConsumableBean consumableBean) {
        // Types outside 1 to 4 match no case and change nothing.
        switch (consumableBean.getType()) {
            case 1:
                //边扫
                if(consumableBean.getStatus() == 1){
                    // Example: status 1 with life 270000 gives (540000 - 270000) * 100 / 540000 =
                    // 50, shown after the remaining text.
                    mTvBrushLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(consumableBean.getLife(), 150 * 60 * 60) + "%");
                }else {
                    // The life value is printed directly with a % sign and no remaining prefix, as
                    // in the non-D800 fill.
                    mTvBrushLife.setText(consumableBean.getLife() + "%");
                }
                break;
            case 2:
                //主刷
                if(consumableBean.getStatus() == 1){
                    // The main brush uses the 300 h total, 1080000 seconds, the same total as in
                    // showConsumableLife.
                    mTvRollBrushLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(consumableBean.getLife(), 300 * 60 * 60)  + "%");
                }else {
                    mTvRollBrushLife.setText(consumableBean.getLife() + "%");
                }
                break;
            case 3:
                //滤芯
                if(consumableBean.getStatus() == 1){
                    mTvHepaLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(consumableBean.getLife(), 150 * 60 * 60) + "%");
                }else {
                    mTvHepaLife.setText(consumableBean.getLife() + "%");
                }
                break;
            case 4:
                //传感器
                if(consumableBean.getStatus() == 1){
                    // The sensor uses the 30 h total, 108000 seconds, so 54000 used seconds gives
                    // 50%.
                    tvSensorLife.setText(getResources().getString(R.string.remaining) + getLifePercentage(consumableBean.getLife(), 30 * 60 * 60) + "%");
                }else {
                    tvSensorLife.setText(consumableBean.getLife() + "%");
                }
                break;
        }
    }


    /**
     * 获取寿命百分比
     */
    public static int getLifePercentage(int time, int total) {
        // Used time above the total clamps to 0%. A time equal to the total also gives 0 through
        // the formula, and 0 gives 100.
        if (time > total) {
            return 0;
        } else {
            // The division is integer division and happens before Math.round, so the result is
            // truncated. For example, 100000 of 540000 gives 44000000 / 540000 = 81, not 81.48
            // rounded. The product stays within int for totals up to about 21 million seconds.
            return Math.round((total - time) * 100 / total);
        }
    }

    /**
     * 获取设备时间
     */
    public void getTime() {
        // Pushed without a listener, so a failure is not reported here.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("115", "gettime");
        CommandUtils.pushCommand(ConsumableActivity.this, mDevice, hashMap);
    }
}
