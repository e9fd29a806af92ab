/*
 * Runs the robot control home screen for the current device. It shows battery, cleaning time and
 * the work and clean state, and it sends rocker moves, docking, stop, find-robot and mode
 * commands. refreshDevice sets devId, replaces the device instance and its dp listener, loads
 * cached dps into the views and requests fresh dp values. State changes reach the @Subscribe
 * handlers as EventBus events on the main thread and update shared fields such as curCleanModel,
 * curWorkModel, curFault and isStarting, which later handlers and click actions read. Products
 * that ownScreen names are sent to their own activity instead, and onResume/onPause visibility
 * gates that redirect and the offline dialog.
 */
package com.ls.conga1990.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.utils.ScreenUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.MachineActivity;
import com.ls.conga1990.activity.MachineLaserActivity;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.CleanArea;
import com.ls.conga1990.bean.CleanStatusBean;
import com.ls.conga1990.bean.CleanSwtichBean;
import com.ls.conga1990.bean.CleanTime;
import com.ls.conga1990.bean.ElectricityBean;
import com.ls.conga1990.bean.FaultBean;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotStatusBean;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.bean.WorkStatusBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.ESeriesMapPresenter;
import com.ls.conga1990.presenter.IESeriesMapView;
import com.ls.conga1990.utils.ClickUtils;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.utils.VersionChecker;
import com.ls.conga1990.utils.VersionCodeUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.ESeriesModelSelectionDialog;
import com.ls.conga1990.widget.FaultDialog;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.OfflineDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.ls.conga1990.widget.RockerView;
import com.ls.conga1990.widget.SwitchDialog;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the click listener for the four home buttons and as the
 * OfflineDialog callback target, whose Confirm does nothing here.
 */
public class ControlFragment extends BaseFragment implements IESeriesMapView, View.OnClickListener, OfflineDialog.FragmentInteraction {

    @BindView(R.id.tv_clean_area)
    RegularTextView tvCleanArea;
    @BindView(R.id.iv_thunder)
    ImageView ivThunder;
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_state)
    RegularTextView tvState;
    @BindView(R.id.tv_title)
    RegularTextView tvTitle;
    @BindView(R.id.iv_configuration)
    ImageView ivConfiguration;
    @BindView(R.id.iv_standby)
    ImageView ivStandby;
    @BindView(R.id.fl_standby)
    FrameLayout flStandby;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;
    @BindView(R.id.fl_recharge)
    FrameLayout flRecharge;
    @BindView(R.id.iv_find_robot)
    ImageView ivFindRobot;

    /**
     * Created and bound in initContentView, given each new devId by refreshDevice and unbound in
     * onDestroy.
     */
    private ESeriesMapPresenter mMapPresenter;
    /**
     * Assigned only in refreshDevice; onDpUpdate and onRemoved compare the callback's id against
     * it.
     */
    private String devId;
    /**
     * Last work status string; setElectricityBattery uses it for the charging bolt and reads a
     * cached dp instead when it is null.
     */
    private String curWorkModel;
    /**
     * Kept as strings for setArea: the area comes from CleanArea values and the time from dp "107"
     * or CleanTime events.
     */
    private String mCleanArea;
    private String mCleanTime;
    /**
     * Battery level last passed to setElectricityBattery, which maps it to one of four icons.
     */
    private int electricity;
    /**
     * Built once on first use in showModelSelected and shown again on later presses.
     */
    private ESeriesModelSelectionDialog modeSelectionDialog;//模式选择弹窗
    /**
     * Built once in showSwitchDialog and reused.
     */
    private SwitchDialog switchDialog;
    /**
     * Replaced by registerDevice on every refresh and destroyed in onDestroy; dp queries, docking,
     * stop and find-robot commands go through it, while rocker moves use getTuyaDevice().
     */
    public ITuyaDevice mDevice;
    private boolean isOnline = false;
    @BindView(R.id.rk_view)
    RockerView rkView;
    private boolean hasWater;
    /**
     * Written only by initCleanSwitch; showSwitch reads it to choose between stopping the robot
     * and opening the shortcut menu.
     */
    private boolean isStarting;//是否在清洁状态下
    /**
     * Starts as an empty string so the equals checks in set500WorkState, initCleanSwitch, charge
     * and showSwitch can run before any clean mode arrives; a null read from the dp cache would
     * make them throw.
     */
    private String curCleanModel = "";//当前清洁模式
    private String isCleanSwitch;//是否在清洁
    private boolean pressureState;
    /**
     * True between onResume and onPause; gates the offline dialog and the own-screen redirect in
     * refreshDevice.
     */
    private boolean isShow;
    /**
     * One instance, created on the first nonzero fault and given new text on later ones.
     */
    private FaultDialog faultDialog;
    /**
     * "0" is the no-fault value: set500WorkState changes the status text only while it holds, and
     * getFault opens the dialog for any other value.
     */
    private String curFault = "0";//当前故障
    /**
     * Recreated for the current devId by getUpdateVersion, and by showSwitch when no firmware
     * version is stored.
     */
    private ITuyaOta iTuyaOta;//OTA升级的管理类   用来获取升级信息和固件升级
    private boolean isClickArrow = false;//摇杆按钮是否反复在点击
    /**
     * Message code that mHandler turns into the app update dialog.
     */
    private static final int CODE = 1001;
    /**
     * Set false while the rocker holds a direction and true again after release.
     */
    private boolean isEndControl = true;//记录是否结束

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment; getGoogleVersion posts back through it from its worker thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE) {
                //主线程Ui操作
                if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }

                new CommonDialog(mActivity)
                        .setTitleText(getString(R.string.APP_update))
                        .setHintText(getString(R.string.APP_update_tips))
                        .setConfirmText(getString(R.string.ok))
                        .setOnDialogClickListener(() -> {
                            // Opens the store app's details page for this package; if no installed
                            // app handles that scheme, the same page is opened on the web instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
                            if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                            }
                            startActivity(intent);
                        }).showDialog();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control;
    }

    /**
     * Calls Constant.initD500Map before anything here reads Constant.commandMap, binds the
     * presenter, and moves the title and find-robot icon down by 12dp plus the status bar height.
     * It then loads DeviceManager's device. devId is assigned only in refreshDevice, so the
     * presenter gets the real id through setDevId there.
     */
    @Override
    protected void initContentView() {
        super.initContentView();
        Constant.initD500Map();
        mMapPresenter = new ESeriesMapPresenter();
        mMapPresenter.bindingView(mActivity, this, devId);
        ((RelativeLayout.LayoutParams) tvTitle.getLayoutParams()).topMargin = ScreenUtil.dp2px(mActivity, 12f) + ScreenUtil.getStatusHeight();
        ((RelativeLayout.LayoutParams) ivFindRobot.getLayoutParams()).topMargin = ScreenUtil.dp2px(mActivity, 12f) + ScreenUtil.getStatusHeight();

        refreshDevice(DeviceManager.getInstance().getDB());
    }

    //google 更新精灵
    private void getGoogleVersion() {
        // Runs off the main thread because execute().get() blocks until the checker returns the
        // latest store version string. The comparison is posted back to mHandler, which sends CODE
        // only when the installed version code is lower than the latest one; a null result or any
        // exception ends the check with no dialog.
        new Thread(() -> {
            VersionChecker checker = new VersionChecker();
            try {
                String latestVersion = checker.execute().get();
                mHandler.post(() -> {
                    if (latestVersion != null) {
                        final int newVersionCode = VersionCodeUtils.getVersionCode(latestVersion);
                        final int currentVersionCode = VersionCodeUtils.getVersionCode(VersionCodeUtils.packageCode(mActivity));
                        if (currentVersionCode < newVersionCode) {
                            mHandler.sendEmptyMessage(CODE);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    //如果切换设备也刷新
    private void refreshDevice(DeviceBean deviceBean) {
        // A null bean means there is no device, so nothing changes. Otherwise the order matters:
        // devId must be set and registerDevice must create mDevice before getCommandMsg calls
        // getDpList on it.
        if (deviceBean == null) {
            return;
        }

        Log.e("Gson", deviceBean.getDevId());
        devId = deviceBean.getDevId();
        mMapPresenter.setDevId(devId);
        registerDevice();
        getCommandMsg();
        // While the fragment is visible, a product with its own screen is redirected there as soon
        // as it is loaded.
        if (isShow && ownScreen(deviceBean.getProductId()) != null) startActivity(ownScreen(deviceBean.getProductId()));
        // The firmware check runs only for a named, non-shared device, and it checks the device
        // DeviceManager holds rather than the bean passed in.
        if (DeviceManager.getInstance().getDB() != null && DeviceManager.getInstance().getDB().getName() != null) {
            if (!DeviceManager.getInstance().getDB().getIsShare()) {
                getUpdateVersion();
            }
        }
    }

    /**
     * Reads cached values into the views, then asks the device for a dp list built by product
     * family. onSuccess only logs, and an error shows the SDK message as a toast. A missing
     * commandMap entry throws a NullPointerException that the outer catch swallows, so neither the
     * query nor setOnLineState runs.
     */
    @SuppressLint("CheckResult")
    public void getCommandMsg() {
        // initDeviceData unboxes and casts cached dp values. A missing key or an unexpected type
        // throws there, which skips only the rest of initDeviceData, not the dp query and the
        // online state below.
        try {
            try {
                initDeviceData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<String> strList = new ArrayList<>();
            strList.add(Constant.commandMap.get("FAULT").getDp());//故障
            strList.add(Constant.commandMap.get("WORK_STATUS").getDp());//工作
            strList.add(Constant.commandMap.get("ELECTRICITY").getDp());//电量
            // CLEAN_AREA is requested only for D900List, D400List and D500List products, and
            // PRESSURE_STATE_OPEN only for D900List.
            if (Constant.D900List.contains(Constant.curPid) || Constant.D400List.contains(Constant.curPid) || Constant.D500List.contains(Constant.curPid)) {
                strList.add(Constant.commandMap.get("CLEAN_AREA").getDp());//清洁面积
            }
            strList.add(Constant.commandMap.get("CLEAN_TIME").getDp());//清洁时间
            strList.add(Constant.commandMap.get("CLEAN_AUTO").getDp());//清洁方式
            strList.add(Constant.commandMap.get("CLEAN_SWITCH").getDp());//是否清洁
            if (Constant.D900List.contains(Constant.curPid)) {
                strList.add(Constant.commandMap.get("PRESSURE_STATE_OPEN").getDp());//水箱压力
            }
            mDevice.getDpList(strList, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    showOneToast(error);
                }

                @Override
                public void onSuccess() {
                    Log.i("Jim", "获取状态成功");
                }
            });

            // The online state comes from DeviceManager's device, not from the bean passed to
            // refreshDevice.
            setOnLineState(DeviceManager.getInstance().getDB().getIsOnline());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    /**
     * Routes the four buttons to onClick and wires the rocker in DIRECTION_4_ROTATE_45 mode to
     * start, direction and finish callbacks.
     */
    @Override
    public void initViewEvent() {
        super.initViewEvent();
        ivConfiguration.setOnClickListener(this);
        ivFindRobot.setOnClickListener(this);
        flStandby.setOnClickListener(this);
        flRecharge.setOnClickListener(this);
        rkView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rkView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45,
                new RockerView.OnShakeListener() {
                    @Override
                    public void onStart() {
                        // Touching the rocker on a product with its own screen opens that screen,
                        // and sendDirectionDp then sends nothing for it.
                        if (ownScreen(Constant.curPid) != null) {
                            startActivity(ownScreen(Constant.curPid));
                        }
                    }

                    @Override
                    public void direction(RockerView.Direction direction) {
                        Log.d("chensheng33", direction + ",," + isEndControl);
                        isEndControl = false;
                        sendDirectionDp(direction);
                    }

                    @Override
                    public void onFinish() {
                        // Release sends DIRECTION_CENTER, which maps to MOVE_STOP, so the robot is
                        // told to stop when the finger lifts.
                        isEndControl = true;
                        sendDirectionDp(RockerView.Direction.DIRECTION_CENTER);
                    }
                });
    }

    RockerView.Direction direction = RockerView.Direction.DIRECTION_CENTER;

    /**
     * Maps each rocker direction to the method of a commandMap entry and sends it with
     * CommandUtils.move: UP is FOWARD, DOWN is BACKWARD and CENTER is MOVE_STOP. Products with
     * their own screen send nothing here, and any other direction value is ignored.
     */
    private void sendDirectionDp(RockerView.Direction direction) {
        if (ownScreen(Constant.curPid) != null) {
            return;
        }
        switch (direction) {
            case DIRECTION_LEFT:
                Log.e("RockerView", "左边");
                CommandUtils.move(Constant.commandMap.get("LEFT").getMethod(), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case DIRECTION_RIGHT:
                Log.e("RockerView", "右边");
                CommandUtils.move(Constant.commandMap.get("RIGHT").getMethod(), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case DIRECTION_UP:
                Log.e("RockerView", "前进");
                CommandUtils.move(Constant.commandMap.get("FOWARD").getMethod(), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case DIRECTION_DOWN:
                Log.e("RockerView", "后退");
                CommandUtils.move(Constant.commandMap.get("BACKWARD").getMethod(), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case DIRECTION_CENTER:
                Log.e("RockerView", "停止");
                CommandUtils.move(Constant.commandMap.get("MOVE_STOP").getMethod(), (BaseActivity) mActivity, getTuyaDevice());
                break;
            default:
                break;
        }
    }

    /**
     * 升级类
     */
    private void getUpdateVersion() {
        // Scans the device's OTA entries. Index 1 supplies the stored firmware version, and the
        // first entry with upgrade status 1 or 2 opens the update dialog and ends the scan.
        // Example: with two entries where entry 0 has status 1, the dialog opens and the loop
        // breaks before index 1, so no firmware version is stored.
        iTuyaOta = TuyaHomeSdk.newOTAInstance(getDevId());
        iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                for (int i = 0; i < list.size(); i++) {
                    UpgradeInfoBean bean = list.get(i);
                    // Upgrade types other than 0 and 3 count as forced and make the dialog
                    // non-cancelable; the cancel button is hidden for every type.
                    boolean isForce = bean.getUpgradeType() != 0 && bean.getUpgradeType() != 3;
                    if (i == 1) {
                        DeviceManager.getInstance().setFirmwareVersion(bean.getCurrentVersion());
                    }
                    if (bean.getUpgradeStatus() == 1 || bean.getUpgradeStatus() == 2) {
                        new CommonDialog(mActivity)
                                .setTitleText(getString(R.string.Firmware_update))
                                .setHintText(getString(R.string.Firmware_update_tips))
                                .hideCancelBtn()
                                .setConfirmText(getString(R.string.ok))
                                .setDialogCancelable(!isForce)
                                .setOnDialogClickListener(() -> {
                                    // Confirming opens the OTA screen for Constant.deviceBean in
                                    // the fl_fragment container.
                                    OTAUpdateFragment fragment = new OTAUpdateFragment();
                                    fragment.setBuild(new NavigationManager.Build().setModel(Constant.deviceBean));
                                    NavigationManager.startFragment(ControlFragment.this, fragment, R.id.fl_fragment);
                                }).showDialog();
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
                showOneToast(error);
            }
        });
    }

    //注册
    private void registerDevice() {
        // Each refresh creates a new device instance and listener for the current devId, and
        // destroys the one before with its listener.
        if (mDevice != null) {
            mDevice.onDestroy();
        }
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                Log.i("Jim1", "deviceId" + ControlFragment.this.devId + "---devId:" + devId);
                // Updates for any id other than the current devId are dropped; matching payloads
                // go to CommandUtils.parseCommand with the current product id.
                if (ControlFragment.this.devId.equals(devId)) {
                    CommandUtils.parseCommand(dpStr, Constant.curPid);
                }
            }

            @Override
            public void onRemoved(String devId) {
                Log.i("Jim", "onRemoved----" + devId);
                // Removal posts RobotsBean when the removed device is this screen's device, and a
                // RobotStatusBean whose flag says whether it was DeviceManager's current device.
                if (ControlFragment.this.devId.equals(devId)) {
                    EventBus.getDefault().post(new RobotsBean());
                }
                if (devId.equals(DeviceManager.getInstance().getDevId())) {
                    EventBus.getDefault().post(new RobotStatusBean().setRemoveCurDev(true));
                } else {
                    EventBus.getDefault().post(new RobotStatusBean().setRemoveCurDev(false));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                Log.i("Jim", "onStatusChanged----" + devId + "----" + online);
                // Online changes are applied without checking the id against devId.
                setOnLineState(online);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                Log.i("Jim", "onNetworkStatusChanged----" + devId + "-----" + status);

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                Log.i("Jim", "onDevInfoUpdate----" + devId);
            }
        });
    }

    /**
     * 初始化设备数据
     */
    private void initDeviceData() {
        // Fills the views from DeviceManager's cached dps. The battery level comes from dp "6" for
        // D900List and D200List products and from "108" for all others, the time from "107", and
        // the area from "14" through CleanArea.cleanArea. The view setters run only after every
        // field has been read.
        if (Constant.D900List.contains(Constant.curPid)) {
            electricity = (int) DeviceManager.getInstance().getDps().get("6");
        } else if (Constant.D200List.contains(Constant.curPid)) {
            electricity = (int) DeviceManager.getInstance().getDps().get("6");
        } else if (Constant.D500List.contains(Constant.curPid)) {
            electricity = (int) DeviceManager.getInstance().getDps().get("108");
        } else {
            electricity = (int) DeviceManager.getInstance().getDps().get("108");
        }
        mCleanArea = "" + CleanArea.cleanArea(DeviceManager.getInstance().getDps().get("14"));
        // String concatenation turns a missing dp into the text "null", which setArea would then
        // show as "nullmin".
        mCleanTime = "" + DeviceManager.getInstance().getDps().get("107");
        curCleanModel = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("CLEAN_AUTO").getDp());
        curWorkModel = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("WORK_STATUS").getDp());
        setElectricityBattery(electricity, curWorkModel);
        setCleanState(curCleanModel);
        setWorkState(curWorkModel);
        setArea(mCleanArea, mCleanTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        LogUtil.e("Jim11", bean.getElectricity() + "剩余电量");
        // Battery events reuse the last work status, so the charging bolt stays as it was.
        this.electricity = bean.getElectricity();
        setElectricityBattery(bean.getElectricity(), this.curWorkModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea cleanArea) {
        LogUtil.e("Jim11", cleanArea.getArea() + "清扫面积");
        // The area is stored, but setArea writes only the time to the screen.
        setArea(mCleanArea = String.valueOf(cleanArea.getArea()), mCleanTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime cleanTime) {
        mCleanTime = String.valueOf(cleanTime.getTime());
        LogUtil.e("Jim11", cleanTime.getTime() + "清扫时间");
        setArea(mCleanArea, mCleanTime);
    }

    /**
     * A null status or a level of 0 counts as missing and is replaced from the device's cached
     * dps. For D900List and D200List products the status comes from "5" and the level from "6";
     * for all others they come from "101" and "108". The field keeps the level passed in, before
     * that fallback, and WorkStatusBean.isBattery decides whether the bolt shows.
     */
    private void setElectricityBattery(int electricity, String desStr) {
        this.electricity = electricity;
        boolean isCharging = false;
        if (Constant.D900List.contains(Constant.curPid)) {
            if (desStr == null) {
                desStr = (String) DeviceManager.getInstance().getDB().getDps().get("5");
            }

            if (electricity == 0) {
                electricity = (int) DeviceManager.getInstance().getDB().getDps().get("6");
            }
        } else if (Constant.D200List.contains(Constant.curPid)) {
            if (desStr == null) {
                desStr = (String) DeviceManager.getInstance().getDB().getDps().get("5");
            }

            if (electricity == 0) {
                electricity = (int) DeviceManager.getInstance().getDB().getDps().get("6");
            }
        } else {
            if (desStr == null) {
                desStr = (String) DeviceManager.getInstance().getDB().getDps().get("101");
            }

            if (electricity == 0) {
                electricity = (int) DeviceManager.getInstance().getDB().getDps().get("108");
            }
        }
        isCharging = WorkStatusBean.isBattery(desStr);
        ivThunder.setVisibility(isCharging ? View.VISIBLE : View.GONE);
        // Icons by level: 0–19 first, 20–54 second, 55–89 third, 90–100 fourth. For example, 54
        // shows ic_battery_2 and 55 shows ic_battery_3. Values below 0 or above 100 leave the
        // previous icon.
        if (electricity >= 0 && electricity < 20) {
            ivBattery.setImageResource(R.drawable.ic_battery_1);
        } else if (electricity >= 20 && electricity < 55) {
            ivBattery.setImageResource(R.drawable.ic_battery_2);
        } else if (electricity >= 55 && electricity < 90) {
            ivBattery.setImageResource(R.drawable.ic_battery_3);
        } else if (electricity >= 90 && electricity <= 100) {
            ivBattery.setImageResource(R.drawable.ic_battery_4);
        }

    }

    /**
     * 刷新 清扫时间和面积效果
     */
    private void setArea(String mCleanArea, String mCleanTime) {
        // Stores both values but shows only the time with a "min" suffix; a time of "35" displays
        // as "35min".
        this.mCleanTime = mCleanTime;
        this.mCleanArea = mCleanArea;
        tvCleanArea.setText(mCleanTime + "min");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean workStatusBean) {
        Log.i("Jim11", "工作状态" + workStatusBean.getWorkStatus());
        this.setWorkState(workStatusBean.getWorkStatus());
        // Passing 0 makes setElectricityBattery draw the icon from the cached level while the bolt
        // follows the new status; the electricity field becomes 0.
        setElectricityBattery(0, workStatusBean.getWorkStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean cleanStatusBean) {
        Log.i("Jim11", "清洁状态" + cleanStatusBean.getCleanStatus());
        // curCleanModel must be updated first, because set500CleanState calls initCleanSwitch,
        // which reads it to choose between the dock and standby highlight.
        this.curCleanModel = cleanStatusBean.getCleanStatus();
        setCleanState(cleanStatusBean.getCleanStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwitch(CleanSwtichBean cleanSwtichBean) {
        // Turned into a string because initCleanSwitch compares or parses the value as text.
        this.isCleanSwitch = String.valueOf(cleanSwtichBean.getStatus());
        initCleanSwitch(isCleanSwitch);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean faultBean) {
        Log.i("Jim11", "错误状态" + faultBean.getFaultStr());

        this.curFault = faultBean.getFaultStr();
        // Only a nonzero fault shows the dialog; "0" just records the value and leaves any open
        // dialog as it is.
        if (!faultBean.getFaultStr().equals("0")) {
            String str = CommandUtils.getMsgByFault(getActivity(), faultBean.getFaultStr());
            // Reusing one FaultDialog means repeated faults replace its text instead of stacking
            // dialogs.
            if (faultDialog == null) {
                faultDialog = new FaultDialog(getActivity(), str);
            } else {
                faultDialog.setValue(str);
            }
            faultDialog.show();
        }
    }

    /**
     * 设置清洁状态
     */
    private void setCleanState(String cleanMode) {
        set500CleanState(cleanMode);
    }

    /**
     * 设置工作状态
     */
    private void setWorkState(String desStr) {
        // Stored before the view update so that later battery events use this status.
        this.curWorkModel = desStr;
        set500WorkState(desStr);
    }

    /**
     * 是否为无底图的模式（定点、沿边）
     */
    private boolean isNoMap(String model) {
        return "clean_spot".equals(model) || "clean_wall".equals(model);
    }

    //设置清洁状态
    private void set500CleanState(String desStr) {
        // The title follows the mode text for every mode. Active cleaning modes set the cleaning
        // text, mark cleaning through initCleanSwitch and show the mode button. "find_sta"
        // highlights the dock button instead, and the literal "null" or an unknown mode only hides
        // the mode button.
        tvTitle.setText(ModelSettingView.getHomeCleanModelText(desStr));
        showEmptyView(isNoMap(desStr));
        // desStr must not be null, because a switch on a null String throws NullPointerException.
        switch (desStr) {
            case "clean_auto":
            case "clean_random":  //随机
            case "clean_wall": //沿边
            case "clean_spot": //定点扫
            case "mop":
            case "clean_sroom": //指哪扫哪（区域）
                tvState.setText(getString(R.string.cleaning));
                initCleanSwitch("1");
                Log.i("Jim11", "是否在清洁状态---set500CleanState");
                ivConfiguration.setVisibility(View.VISIBLE);
                break;
            case "null":
                ivConfiguration.setVisibility(View.GONE);
                break;
            case "find_sta":
                ivRecharge.setSelected(true);
                tvState.setText(getString(R.string.recharging));
                initCleanSwitch("1");
                ivConfiguration.setVisibility(View.GONE);
                break;
            default:
                ivConfiguration.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * When disabled, the dock button is shown at 60% opacity and ignores clicks; set500WorkState
     * disables it only for the two charging statuses.
     */
    public void setChargeClickable(boolean clickEnable) {
        if (clickEnable) {
            flRecharge.setAlpha(1);
            flRecharge.setClickable(true);
        } else {
            flRecharge.setAlpha(0.6f);
            flRecharge.setClickable(false);
        }
    }

    private void set500WorkState(String desStr) {
        // Status text changes only while curFault is "0". Unlisted statuses change nothing, and a
        // null status throws NullPointerException at the switch.
        switch (desStr) {
            case "SLEEP": //就绪状态
            case "HALTING":
            case "CLEAN_COMP":
                if (curFault.equals("0")) {
                    tvState.setText(R.string.clean_mode_wait);
                }
                ivRecharge.setSelected(false);
                setChargeClickable(true);
                // The ready, halting and finished statuses mark cleaning as stopped, while the
                // charging statuses leave isStarting as it was.
                initCleanSwitch("0");
                break;
            case "CHARG_COMP": //充电完成
                if (curFault.equals("0")) {
                    tvState.setText(R.string.fullcharge);
                }
                ivRecharge.setSelected(false);
                setChargeClickable(true);
                break;
            case "FIND_STA"://正在回充电桩
                if (curFault.equals("0")) {
                    tvState.setText(getString(R.string.recharging));
                }
                ivRecharge.setSelected(true);
                setChargeClickable(true);
                initCleanSwitch("1");
                break;
            case "CHARGING_DC"://直流充电
            case "CHARGING_STA"://正在充电
                if (curFault.equals("0")) {
                    tvState.setText(getString(R.string.charging));
                }
                ivRecharge.setSelected(false);
                // The dock button is disabled for both charging statuses and enabled again by
                // every other listed status.
                setChargeClickable(false);
                break;
            case "CLEANING"://清洁中
                // For wall, spot, auto and random modes the text is left to set500CleanState,
                // which already shows the cleaning text for them.
                if (!curCleanModel.equals("clean_wall")
                        && !curCleanModel.equals("clean_spot")
                        && !curCleanModel.equals("clean_auto")
                        && !curCleanModel.equals("clean_random")) {
                    if (curFault.equals("0")) {
                        tvState.setText(getString(R.string.cleaning));
                    }

                }
                initCleanSwitch("1");
                ivRecharge.setSelected(false);
                setChargeClickable(true);
                break;
        }
    }

    /**
     * 清洁的状体和UI的变化
     */
    private void initCleanSwitch(Object isClean) {
        // "0" or 0 means stopped and anything else means running. D400List products compare the
        // text, so null becomes "null" and counts as running. Other products skip null and parse
        // the value as an integer, so a non-numeric string such as "abc" throws
        // NumberFormatException. While running, a "find_sta" mode highlights the dock button, and
        // for other products a "null" mode leaves standby unhighlighted.
        if (Constant.D400List.contains(Constant.curPid)) {
            if (String.valueOf(isClean).equals("0")) {
                flStandby.setSelected(false);
                ivRecharge.setSelected(false);
                isStarting = false;
            } else {
                if (curCleanModel.equals("find_sta")) {
                    ivRecharge.setSelected(true);
                } else {
                    flStandby.setSelected(true);
                }
                isStarting = true;
            }
        } else {
            if (isClean != null) {
                Log.i("Jim11", "是否在清洁状态" + isClean);
                if (Integer.valueOf(String.valueOf(isClean)) == 0) {
                    flStandby.setSelected(false);
                    ivRecharge.setSelected(false);
                    isStarting = false;
                } else {
                    if (curCleanModel.equals("find_sta")) {
                        ivRecharge.setSelected(true);
                        flStandby.setSelected(false);
                    } else {
                        if (curCleanModel.equals("null")) {
                            flStandby.setSelected(false);
                        } else {
                            flStandby.setSelected(true);
                        }
                    }
                    isStarting = true;
                }
            }
        }
    }

    /**
     * 设置状态
     */
    private void setOnLineState(boolean isOnline) {
        // Online resets the status text to the waiting text. Offline shows the offline text and,
        // while the fragment is visible, opens OfflineDialog. Exceptions are printed, so the field
        // set above stays updated even if the view update fails.
        this.isOnline = isOnline;
        try {
            if (isOnline) {
                tvState.setText(getString(R.string.clean_mode_wait));
            } else {
                tvState.setText(getString(R.string.offline));
                if (isShow) NavigationManager.showDialogFragment(this, new OfflineDialog());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isRealVisible(boolean realVisible) {
        super.isRealVisible(realVisible);
    }

    @Override
    public void showEmptyView(boolean isNoMap) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unbinds the presenter that initContentView bound to this fragment, and destroys
        // the device instance registerDevice made.
        mMapPresenter.unbundlingView();
        if (mDevice != null) {
            mDevice.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void Confirm() {

    }

    @Override
    public void getDevice(RefreshBean refreshBean) {
        if (refreshBean.isRefresh()) {
            refreshDevice(Constant.deviceBean);
        }

    }


    @Override
    public void onClick(View v) {
        // On a product with its own screen, every button opens that screen instead of acting.
        if (ownScreen(Constant.curPid) != null) {
            startActivity(ownScreen(Constant.curPid));
            return;
        }
        switch (v.getId()) {
            case R.id.fl_recharge://回充
                charge();
                break;
            case R.id.fl_standby:
                showSwitch();
                break;
            case R.id.iv_configuration:
                showModelSelected();
                break;
            case R.id.iv_find_robot:
                findRobot();
                break;
        }
    }

    /**
     * The older gyroscope series (D200, D400, D900) and the laser robots (D800) are driven from their own screens.
     */
    private Class<? extends Activity> ownScreen(String pid) {
        if (Constant.D200List.contains(pid) || Constant.D400List.contains(pid) || Constant.D900List.contains(pid)) {
            return MachineActivity.class;
        }
        return Constant.D800List.contains(pid) ? MachineLaserActivity.class : null;
    }

    private void findRobot() {
        // Sends FIND_ROBOT set to true only after the user confirms the dialog.
        new CommonDialog(mActivity)
                .setTitleText(getString(R.string.find_robot))
                .setOnDialogClickListener(() -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Constant.commandMap.get("FIND_ROBOT").getDp(), true);
                    CommandUtils.pushCommand((BaseActivity) getActivity(), mDevice, map);
                }).showDialog();
    }

    /**
     * 回充
     */
    private void charge() {
        // Toggles docking: while the clean mode is "find_sta" the clean switch is turned off,
        // otherwise the FIND_STA method starts docking. D400List products take the same two steps
        // in their own branch.
        if (!Constant.D400List.contains(Constant.curPid)) {
            if (curCleanModel.equals("find_sta")) {
                CommandUtils.pushCleanSwtichOff((BaseActivity) mActivity, mDevice);
            } else {
                CommandUtils.startClean(Constant.commandMap.get("FIND_STA").getMethod(), (BaseActivity) mActivity, mDevice);
            }
        } else {
            if (curCleanModel.equals("find_sta")) {
                CommandUtils.pushCleanSwtichOff((BaseActivity) mActivity, mDevice);
            } else {
                CommandUtils.startClean(Constant.commandMap.get("FIND_STA").getMethod(), (BaseActivity) mActivity, mDevice);
            }
        }
    }


    /**
     * 呼出模式选择弹窗
     */
    private void showModelSelected() {
        // Opens only when ClickUtils.isFastClick() returns true. The dialog keeps the devId and
        // pid it was given when first created.
        if (ClickUtils.isFastClick()) {
            if (modeSelectionDialog == null) {
                modeSelectionDialog = new ESeriesModelSelectionDialog();
                modeSelectionDialog.setDevId(devId)
                        .setBaseFragment(this)
                        .setPid(DeviceManager.getInstance().getCurrentPid());
            }
            NavigationManager.showDialogFragment(this, modeSelectionDialog);
        }
    }

    /**
     * 快速开关
     */
    private void showSwitch() {
        // While cleaning or docking, the button stops the robot. Otherwise it opens the shortcut
        // menu, first loading the firmware version (which quick clean needs) if none is stored.
        if (isStarting || curCleanModel.equals("find_sta")) {
            CommandUtils.pushCleanSwtichOff((BaseActivity) mActivity, mDevice);
        } else {
            if (TextUtils.isEmpty(DeviceManager.getInstance().getFirmwareVersion())) {
                showWaitingDialog("", false);
                iTuyaOta = TuyaHomeSdk.newOTAInstance(getDevId());
                iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
                    @Override
                    public void onSuccess(List<UpgradeInfoBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            UpgradeInfoBean bean = list.get(i);
                            // The menu opens only from the entry at index 1. With fewer than
                            // two entries, only the waiting dialog closes.
                            if (i == 1) {
                                // Shows the version as a toast and then stores it, so later
                                // presses skip this query.
                                ToastUtil.show(mActivity, bean.getCurrentVersion() + "");
                                DeviceManager.getInstance().setFirmwareVersion(bean.getCurrentVersion());
                                showSwitchDialog();
                            }
                        }
                        // The waiting dialog closes after the loop for any number of entries.
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        dismissWaitingDialog();
                        showOneToast(error);
                    }
                });

            } else {
                showSwitchDialog();
            }
        }
    }

    /**
     * The home shortcut menu: manual control, quick clean or a plan.
     */
    private void showSwitchDialog() {
        // The same SwitchDialog instance is shown each time.
        if (switchDialog == null) {
            switchDialog = new SwitchDialog();
        }
        NavigationManager.showDialogFragment(this, switchDialog);
    }
}
