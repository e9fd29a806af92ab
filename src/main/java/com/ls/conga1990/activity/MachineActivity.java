/*
 * Drives an older robot from its control page: manual moves, cleaning modes, docking and settings
 * screens, with status shown from EventBus beans. initContentView switches Constant's command
 * table to the robot's series, so every commandMap key lookup resolves to that series' dp or
 * method. It then sends the work status, battery, clean switch and auto-clean dps. onDestroy
 * restores the E-series table. isCleaning, set by clean-switch events, decides whether the clean
 * button starts or stops cleaning and which state text shows.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.CleanArea;
import com.ls.conga1990.bean.CleanStatusBean;
import com.ls.conga1990.bean.CleanSwtichBean;
import com.ls.conga1990.bean.CleanTime;
import com.ls.conga1990.bean.ElectricityBean;
import com.ls.conga1990.bean.WorkStatusBean;
import com.ls.conga1990.fragment.AppointmentFragment;
import com.ls.conga1990.fragment.MachineSetFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.SuctionDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 控制页 of the older gyroscope robots (D200, D400 and D900 series), opened for the current
 * device. The dp reports of that device are parsed by ControlFragment's listener underneath and
 * arrive here as EventBus beans.
 */
public class MachineActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_map)
    ImageView mMapLayout;
    @BindView(R.id.tv_battery)
    TextView mTvBattery;
    @BindView(R.id.tv_clean_area)
    TextView mTvArea;
    @BindView(R.id.tv_clean_time)
    TextView mTvCleanTime;
    @BindView(R.id.lay_area)
    RelativeLayout mLayArea;
    @BindView(R.id.iv_clean)
    LinearLayout mCleanLayout;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.tv_clean)
    TextView mTvClean;
    @BindView(R.id.tv_dock)
    TextView mTvCharge;
    @BindView(R.id.lay_appoint)
    RelativeLayout mLayAppoint;
    @BindView(R.id.lay_suction)
    RelativeLayout mLaySuction;
    @BindView(R.id.lay_water)
    RelativeLayout mLayWater;
    @BindView(R.id.lay_border)
    RelativeLayout mLayBorder;
    @BindView(R.id.iv_border)
    ImageView mIvBorder;
    @BindView(R.id.tv_design_cleaning)
    TextView mTvDesignCleaning;
    @BindView(R.id.lay_charge)
    LinearLayout mLayCharge;
    @BindView(R.id.iv_pointing)
    ImageView ivPointing;
    @BindView(R.id.clean_map_view)
    MapView mCleanMapView;

    private ITuyaDevice mDevice;
    private String devId;
    private String pid;
    /**
     * Last reported clean-switch state; false until the first report, so a tap before then starts
     * cleaning.
     */
    private boolean isCleaning;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_machine;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        EventBus.getDefault().register(this);
        DeviceBean deviceBean = DeviceManager.getInstance().getDB();
        devId = deviceBean.getDevId();
        pid = deviceBean.getProductId();
        // Each series has its own dp table; onDestroy puts back the E-series one of the home page.
        if (Constant.D200List.contains(pid)) {
            Constant.initD200Map();
        } else if (Constant.D400List.contains(pid)) {
            Constant.initD400Map();
        } else {
            Constant.initD900Map();
        }
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        mTvDeviceName.setText(deviceBean.getName());
        // Until the first work-status event, the state shows waiting or offline from the cached
        // device bean.
        mTvState.setText(deviceBean.getIsOnline() ? R.string.clean_mode_wait : R.string.offline);
        // The suction row has no click in the binding; its dialog is opened from here.
        mLaySuction.setOnClickListener(this);
        // These dp ids come from the table chosen above, so this call must follow the init step.
        CommandUtils.sendDpList(mDevice, Constant.commandMap.get("WORK_STATUS").getDp(), Constant.commandMap.get("ELECTRICITY").getDp(),
                Constant.commandMap.get("CLEAN_SWITCH").getDp(), Constant.commandMap.get("CLEAN_AUTO").getDp());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Releases the device instance made in initContentView.
        mDevice.onDestroy();
        Constant.initD500Map();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finishActivity();
                break;
            case R.id.iv_map:
                startActivity(CleanRecordActivity.class, Collections.singletonMap("devId", devId));
                break;
            case R.id.iv_setting:
                startActivity(ConsumableActivity.class, Collections.singletonMap("devId", devId));
                break;
            case R.id.iv_clean:
                // Toggles by the last reported switch state: stop when cleaning, start otherwise.
                if (isCleaning) {
                    CommandUtils.pushCleanSwtichOff(this, mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(this, mDevice);
                }
                break;
            case R.id.iv_up:
                // Each direction key is looked up in the current series table and its method sent
                // as a move.
                move("FOWARD");
                break;
            case R.id.iv_down:
                move("BACKWARD");
                break;
            case R.id.iv_left:
                move("LEFT");
                break;
            case R.id.iv_right:
                move("RIGHT");
                break;
            case R.id.lay_border:
                startClean("CLEAN_WALL");
                break;
            case R.id.lay_pointing:
                startClean("CLEAN_SPOT");
                break;
            case R.id.lay_design_cleaning:
                startClean("CLEAN_RANDOM");
                break;
            case R.id.lay_charge:
                startClean("FIND_STA");
                break;
            case R.id.lay_model:
            // The mode and water rows open the same settings fragment over the content area.
            case R.id.lay_water:
                NavigationManager.startFragment(getSupportFragmentManager(), new MachineSetFragment(), android.R.id.content);
                break;
            case R.id.lay_appoint:
                AppointmentFragment appointmentFragment = new AppointmentFragment();
                // The appointment fragment and the suction dialog both get devId and pid as string
                // arguments.
                appointmentFragment.setArguments(deviceArguments());
                NavigationManager.startFragment(getSupportFragmentManager(), appointmentFragment, android.R.id.content);
                break;
            case R.id.lay_suction:
                SuctionDialog suctionDialog = new SuctionDialog();
                suctionDialog.setArguments(deviceArguments());
                suctionDialog.show(getSupportFragmentManager(), "df");
                break;
        }
    }

    private Bundle deviceArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        bundle.putString("pid", pid);
        return bundle;
    }

    private void move(String key) {
        // A key missing from the current table makes get return null and this call throw, so each
        // key used here must exist in all three series tables.
        CommandUtils.move(Constant.commandMap.get(key).getMethod(), this, mDevice);
    }

    private void startClean(String key) {
        CommandUtils.startClean(Constant.commandMap.get(key).getMethod(), this, mDevice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwitch(CleanSwtichBean bean) {
        // D200 reports a boolean, D400 "1"/"0".
        String status = String.valueOf(bean.getStatus());
        // Example: D200's true gives "true" and D400's 1 gives "1"; both count as cleaning, any
        // other value as stopped.
        isCleaning = "true".equals(status) || "1".equals(status);
        mCleanLayout.setSelected(isCleaning);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
        // Charging takes precedence over the clean switch; otherwise the last isCleaning picks
        // cleaning or waiting.
        mTvState.setText(WorkStatusBean.isBattery(bean.getWorkStatus()) ? R.string.charging
                : isCleaning ? R.string.cleaning : R.string.clean_mode_wait);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean bean) {
        // Each mode icon is selected only when the reported status equals that mode's method in
        // the current table; the status must be non-null.
        mIvBorder.setSelected(bean.getCleanStatus().equals(Constant.commandMap.get("CLEAN_WALL").getMethod()));
        ivPointing.setSelected(bean.getCleanStatus().equals(Constant.commandMap.get("CLEAN_SPOT").getMethod()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        // Battery shows as reported with a percent sign, e.g. 80 as "80%".
        mTvBattery.setText(bean.getElectricity() + "%");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea bean) {
        mTvArea.setText(String.valueOf(bean.getArea()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime bean) {
        // Time shows with a "min" suffix, e.g. 35 as "35min".
        mTvCleanTime.setText(bean.getTime() + "min");
    }
}
