/*
 * Shows and edits a robot cleaner's suction level, water (mop) flow level and cleaning mode in one
 * inflated panel. Device state arrives through EventBus status beans and is written into the two
 * selectors and their labels. When the user picks a level, the matching field is updated and, if
 * sending is enabled, a one-entry data-point map is pushed to the device handle created by
 * setDevId. In appointment mode (setAppm(true)), incoming device status is ignored and water can
 * be chosen even without a mop, so the fields keep the user's choice for the getters. Static
 * helpers map the mode strings to drawables, string resources and indices for other screens.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.CleanStatusBean;
import com.ls.conga1990.bean.FanStatusBean;
import com.ls.conga1990.bean.TestBean;
import com.ls.conga1990.bean.WaterStatusBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.LogUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModelSettingView extends LinearLayout {
    /**
     * When true, every selector change is pushed to the device. It is still false while the
     * constructor runs, so msDragWater.setAppointment always receives false there.
     */
    private boolean isSendDp = false;
    /**
     * Appointment mode flag: blocks incoming status beans and lifts the no-mop restriction on the
     * water selector.
     */
    private boolean isAppm = false;
    public OnAppointmentModelSelected modelSelected;
    private ModelSelectionView msFan;
    private ModelSelectionView msDragWater;
    private RelativeLayout rlClearModel;
    private RegularTextView tvClearModel;
    private RegularTextView tvSuction;
    private RegularTextView tvDragWater,tvNoMapTips;
    private ImageView ivModelPhoto;
    /**
     * Current selections in the device's string codes. They start as MEDIUM water, eco suction and
     * auto cleaning, and are returned by the getters.
     */
    private String waterType = "MEDIUM";
    private String fanType = "FANHALTING";
    private String cleanModel = "clean_auto";
    private BaseFragment baseFragment;
    private LinearLayout llFanLayout,llDragWater;
    private FaultDialog faultDialog;
    private ITuyaDevice mDevice;
    /**
     * waterStatus and fanStatus hold the last applied level codes and are only used for logging.
     */
    private String devId,pid,waterStatus,fanStatus;
    private CardView cdDragWater;
    public ModelSettingView(Context context) {
        super(context);
        initView(context);
    }

    public ModelSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ModelSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Registers for status beans before the child views exist. The subscriber methods only run
        // later on the main thread, and onDetachedFromWindow unregisters.
        EventBus.getDefault().register(this);
        View view = LayoutInflater.from(context).inflate(R.layout.view_model_setting, this, true);
        msFan = view.findViewById(R.id.ms_suction);
        tvDragWater = view.findViewById(R.id.tv_drag_water);
        msDragWater = view.findViewById(R.id.ms_drag_water);
        rlClearModel = view.findViewById(R.id.rl_clear_model);
        ivModelPhoto = view.findViewById(R.id.iv_model_photo);
        tvClearModel = view.findViewById(R.id.tv_clear_model);
        tvSuction = view.findViewById(R.id.tv_suction);
        llFanLayout = view.findViewById(R.id.ll_fan_layout);
        llDragWater = view.findViewById(R.id.ll_drag_water);
        tvNoMapTips = view.findViewById(R.id.tv_no_map_tips);
        cdDragWater = view.findViewById(R.id.cd_drag_water);
        msFan.setModelType(ModelSelectionView.SUCTION)
                .setModelViewHeight(48)
                .init();
        msDragWater.setAppointment(isSendDp)
                .setDeviceSeries(ModelSelectionView.E_SERIES)
                .setModelType(ModelSelectionView.DRAG_WATER)
                .setChildVisibility(View.VISIBLE)
                .setModelViewHeight(48)
                .init();
        // Whether a mop is present decides the water row's first look: dimmed, unselected and
        // label hidden without a mop, otherwise the default waterType is applied.
        LogUtil.e("isWaterContains",""+isWaterContains());
        if (!isWaterContains()){
            tvDragWater.setVisibility(INVISIBLE);
            msDragWater.setNoSelected(true);
            msDragWater.setUnModeSelected();
            cdDragWater.setAlpha(0.5f);
        }else {
            msDragWater.setNoSelected(false);
            tvDragWater.setVisibility(VISIBLE);
            cdDragWater.setAlpha(1.0f);
            Log.d("zhouyi333",waterType);
            setWaterStatus(waterType);
        }
        initEvent();
    }

    private void initEvent() {
        // Selector positions 0 to 3 map to FANOFF, FANHALTING, FANNORAM and FANMAX. Any other
        // position leaves fanType unchanged. setFanStatus then re-applies the code to the selector
        // and label, and sendFanStatusDp reads msFan's position.
        msFan.setOnModeSelectionSelected(position -> {
            switch (position) {
                case 0:
                    tvSuction.setText(getResources().getString(R.string.off));
                    fanType = "FANOFF";
                    break;
                case 1:
                    tvSuction.setText(getResources().getString(R.string.eco));
                    fanType = "FANHALTING";
                    break;
                case 2:
                    tvSuction.setText(getResources().getString(R.string.normal));
                    fanType = "FANNORAM";
                    break;
                case 3:
                    tvSuction.setText(getResources().getString(R.string.turbo));
                    fanType = "FANMAX";
                    break;
            }
            setFanStatus(fanStatus = fanType);
            sendFanStatusDp();
        });
        msDragWater.setOnModeSelectionSelected(position -> {
            // Without a mop and outside appointment mode the pick is refused with a dialog, and
            // waterType is not changed. The dialog is built once and reused.
            if (!isWaterContains()&&!isAppm) {
                if (faultDialog == null) {
                    faultDialog = new FaultDialog(getContext(), getContext().getResources().getString(R.string.no_mop_installed));
                }
                faultDialog.show();
            }else {
                // Positions 0 to 3 map to NONE, LOW, MEDIUM and HIGH. For example, position 1
                // stores LOW, shows the low label and sends WATER_MIN when sending is enabled.
                switch (position){
                    case 0:
                        waterType = "NONE";
                        break;
                    case 1:
                        waterType = "LOW";
                        break;
                    case 2:
                        waterType = "MEDIUM";
                        break;
                    case 3:
                        waterType = "HIGH";
                        break;
                }
                Log.d("zhouyi222",waterType);
                setWaterStatus(waterStatus=waterType);
                sendWaterStatusDp();
            }
        });
        // Opens the cleaning-mode screen, passing the current mode and the send flag so that
        // screen can decide whether to push commands.
        rlClearModel.setOnClickListener(v -> NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build()
                .setSendDp(isSendDp)
                .setCleanModel(cleanModel)
                .setFragmentId("ClearModelSettingFragment")));
    }

    /**
     * Reads the WATER_TEST data point from DeviceManager's cached values. A missing value counts
     * as mop installed (true), and a present value must be a Boolean for the cast.
     */
    private boolean isWaterContains() {
        if (DeviceManager.getInstance().getDps().get(Constant.commandMap.get("WATER_TEST").getDp())!=null)
            return (boolean)DeviceManager.getInstance().getDps().get(Constant.commandMap.get("WATER_TEST").getDp());
        else  return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFanStatusBean(FanStatusBean fanStatusBean) {
        // Outside appointment mode the device's reported suction replaces the selection. In
        // appointment mode the user's chosen value is kept.
        if (!isAppm){
            fanStatus = fanStatusBean.getFanStatus();
            setFanStatus(fanStatusBean.getFanStatus());
            LogUtil.e("eSeriesModel1",fanStatus+"---"+waterStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterStatusBean(WaterStatusBean waterStatusBean) {
        // setWaterStatus stores the reported code, but moves the selector only when a mop is
        // present.
        if (!isAppm){
            Log.d("zhouyi444",waterStatusBean.getWaterStatus());
            setWaterStatus(waterStatusBean.getWaterStatus());
            LogUtil.e("eSeriesModel2",fanStatus+"---"+waterStatus);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterStatusBean(TestBean testBean) {
        // Mop presence changed. Without a mop (and not in appointment mode) the row is dimmed and
        // cleared. Otherwise the stored waterType is shown again, which restores a value kept
        // while no mop was present.
        if (!testBean.isContains()&&!isAppm){
            msDragWater.setNoSelected(true);
            msDragWater.setUnModeSelected();
            cdDragWater.setAlpha(0.5f);
            tvDragWater.setVisibility(INVISIBLE);
        }else {
            msDragWater.setNoSelected(false);
            Log.d("zhouyi555",waterType);
            setWaterStatus(waterType);
            cdDragWater.setAlpha(1.0f);
            tvDragWater.setVisibility(VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean cleanStatusBean){
        Log.i("Sam11", "清洁状态" + cleanStatusBean.getCleanStatus());
        // Cleaning-mode updates are ignored in appointment mode for the same reason as the level
        // updates.
        if (!isAppm){
            setCleanModel(cleanStatusBean.getCleanStatus());
        }
    }

    public static boolean isSendFan(String cleanModeldp) {
        return true;
    }

    /**
     * Enabling makes the water row active and fully visible. Passing false only clears the flag
     * and leaves the row's look until the next TestBean or status update.
     */
    public void setAppm(boolean isAppm) {
        this.isAppm = isAppm;
        if (isAppm){
            msDragWater.setEnabledView(true);
            cdDragWater.setAlpha(1.0f);
            tvDragWater.setVisibility(VISIBLE);
        }
    }

    /**
     * Callback for the three appointment selections. The method is a no-op default, so
     * implementers override it only if they need it.
     */
    public interface OnAppointmentModelSelected {
        default void onSelected(String fanType, String waterType, String cleanModel) {

        }

    }

    public void setFanStatus(String fanType) {
        // A null code falls back to eco (FANHALTING, position 1). The label is cleared first, so
        // an unrecognised code leaves it empty and msFan's position unchanged. Example: FANMAX
        // sets position 3 and the turbo label.
        if (fanType == null) {
            fanType = "FANHALTING";
        }
        this.fanType = fanType;
        LogUtil.e("fanStatus", fanType);
        tvSuction.setText("");
        switch (fanType) {
            case "FANMAX":
                msFan.setModel(3);
                tvSuction.setText(getResources().getString(R.string.turbo));
                break;
            case "FANNORAM":
                msFan.setModel(2);
                tvSuction.setText(getResources().getString(R.string.normal));
                break;
            case "FANHALTING":
                msFan.setModel(1);
                tvSuction.setText(getResources().getString(R.string.eco));
                break;
            case "FANOFF":
                msFan.setModel(0);
                tvSuction.setText(getResources().getString(R.string.off));
                break;
        }
    }

    public void setCleanModel(String cleanModel) {
        this.cleanModel = cleanModel;
        // The fan row's visibility follows isSendFan for the new mode. The icon and text helpers
        // switch on the string, so a null mode throws NullPointerException.
        if (isSendFan(cleanModel)) {
            llFanLayout.setVisibility(VISIBLE);
        } else {
            llFanLayout.setVisibility(View.GONE);
        }
        ivModelPhoto.setImageResource(getCleanModelImg(cleanModel));
        tvClearModel.setText(getResources().getString(getCleanModelText(cleanModel)));
    }

    public static int getCleanModelImg(String cleanModel) {
        // Only the six clean_* codes and mop have icons. Anything else gets the auto icon.
        switch (cleanModel) {
            case "clean_auto":
                return R.drawable.ic_auto_clear;
            case "clean_random":
                return R.drawable.ic_random_clear;
            case "clean_wall":
                return R.drawable.ic_edges_clear;
            case "clean_spot":
                return R.drawable.ic_spiral_clear;
            case "clean_sroom":
                return R.drawable.ic_room_clear;
            case "mop":
                return R.drawable.ic_scrubbing_clear;
        }
        return R.drawable.ic_auto_clear;
    }


    public static int getHomeCleanModelText(String cleanModel) {
        // Accepts both code spellings, for example clean_wall and wall_clean both give the edges
        // text. Unknown codes give the control string, unlike getCleanModelText, which falls back
        // to auto.
        switch (cleanModel) {
            case "clean_auto":
            case "smart_clean":
                return R.string.auto_clear;
            case "clean_random":
            case "random_clean":
                return R.string.random_clear;
            case "clean_wall":
            case "wall_clean":
                return R.string.edges_clear;
            case "clean_spot":
            case "spot_clean":
                return R.string.spiral_clear;
            case "clean_sroom":
            case "sroom_clean":
                return R.string.room_clear;
            case "mop":
            case "mop_clean":
                return R.string.scrubbing_clear;
        }
        return R.string.control;
    }

    public static int getCleanModelText(String cleanModel) {
        switch (cleanModel) {
            case "clean_auto":
                return R.string.auto_clear;
            case "clean_random":
                return R.string.random_clear;
            case "clean_wall":
                return R.string.edges_clear;
            case "clean_spot":
                return R.string.spiral_clear;
            case "clean_sroom":
                return R.string.room_clear;
            case "mop":
                return R.string.scrubbing_clear;
        }
        return R.string.auto_clear;
    }

    public void setWaterIntegerStatus(String status) {
        // Numeric water codes 1, 2 and 3 select positions 0, 1 and 2. Other codes are ignored, and
        // the label is never touched here.
        switch (status) {
            case "1":
                msDragWater.setModel(0);
                break;
            case "2":
                msDragWater.setModel(1);
                break;
            case "3":
                msDragWater.setModel(2);
                break;
        }
    }

    public void setWaterStatus(String waterType) {
        // A null code falls back to MEDIUM. waterType is stored even without a mop, so the
        // TestBean handler can show it later, but the selector, label and waterStatus change only
        // with a mop or in appointment mode.
        if (waterType == null) {
            waterType = "MEDIUM";
        }
        LogUtil.e("waterStatus", waterType);
        msDragWater.setAlpha(1f);
        this.waterType = waterType;
        if (isWaterContains() || isAppm) {
            // NONE and OFF both select position 0 with the off label. Unknown codes leave the
            // selector and label as they were but still set waterStatus.
            switch (waterType) {
                case "NONE":
                    msDragWater.setModel(0);
                    tvDragWater.setText(getResources().getString(R.string.off));
                    break;
                case "OFF":
                    msDragWater.setModel(0);
                    tvDragWater.setText(getResources().getString(R.string.off));
                    break;
                case "LOW":
                    msDragWater.setModel(1);
                    tvDragWater.setText(getResources().getString(R.string.low));
                    break;
                case "MEDIUM":
                    msDragWater.setModel(2);
                    tvDragWater.setText(getResources().getString(R.string.medium));
                    break;
                case "HIGH":
                    msDragWater.setModel(3);
                    tvDragWater.setText(getResources().getString(R.string.high));
                    break;
            }
            waterStatus = waterType;
        }
    }

    public void sendFanStatusDp() {
        // Sends nothing unless setSendDp(true) was called. The command comes from msFan's current
        // position, not from fanType, and a position outside 0 to 3 pushes an empty map.
        if (isSendDp) {
            HashMap<String, Object> dp = new HashMap<>();
            switch (msFan.getSelectionPosition()) {
                case 0:
                    // Each case puts one entry: the command's data-point id as key and its method
                    // value, both looked up in Constant.commandMap. Example: position 2 sends the
                    // FAN_NORMAL entry.
                    dp.put(Constant.commandMap.get("FAN_CLOSE").getDp(), Constant.commandMap.get("FAN_CLOSE").getMethod());
                    break;
                case 1:
                    dp.put(Constant.commandMap.get("FAN_SMALL").getDp(), Constant.commandMap.get("FAN_SMALL").getMethod());
                    break;
                case 2:
                    dp.put(Constant.commandMap.get("FAN_NORMAL").getDp(), Constant.commandMap.get("FAN_NORMAL").getMethod());
                    break;
                case 3:
                    dp.put(Constant.commandMap.get("FAN_MAX").getDp(), Constant.commandMap.get("FAN_MAX").getMethod());
                    break;
            }
            LogUtil.e("json", JSON.toJSONString(dp));
            CommandUtils.pushCommandDp(mDevice,dp);
        }
    }

    public void sendWaterStatusDp() {
        // Same pattern as sendFanStatusDp: the position picks WATER_CLOSE, WATER_MIN, WATER_NORNAL
        // or WATER_MAX, and only when sending is enabled.
        if (isSendDp) {
            HashMap<String, Object> dp = new HashMap<>();
            switch (msDragWater.getSelectionPosition()) {
                case 0:
                    dp.put(Constant.commandMap.get("WATER_CLOSE").getDp(), Constant.commandMap.get("WATER_CLOSE").getMethod());
                    break;
                case 1:
                    dp.put(Constant.commandMap.get("WATER_MIN").getDp(), Constant.commandMap.get("WATER_MIN").getMethod());
                    break;
                case 2:
                    dp.put(Constant.commandMap.get("WATER_NORNAL").getDp(), Constant.commandMap.get("WATER_NORNAL").getMethod());
                    break;
                case 3:
                    dp.put(Constant.commandMap.get("WATER_MAX").getDp(), Constant.commandMap.get("WATER_MAX").getMethod());
                    break;
            }
            LogUtil.e("json", JSON.toJSONString(dp));
            CommandUtils.pushCommandDp(mDevice,dp);
        }
    }


    /**
     * Parses a fan/water pair such as FANMAX/LOW into two strings. Index 0 holds the localised
     * labels joined by a slash, and index 1 holds the normalised codes. Null input or fewer than
     * two parts gives two empty strings, and parts after the second are ignored.
     */
    public static String[] getAppoinModel(Context context, String cleanModel) {
        LogUtil.e("CustomPatternPointmodeType", cleanModel);
        String[] value = new String[2];
        if (cleanModel == null) {
            value[0] = "";
            value[1] = "";
            return value;
        }
        String[] model = cleanModel.split("/");
        if (model == null || model.length<2){
            value[0] = "";
            value[1] = "";
            return value;
        }
        String fanType;
        String waterType;
        String fanTypeD = "";
        // An unknown fan code gives an empty label and an empty code, so FOO/LOW yields a second
        // string of /LOW.
        switch (model[0]) {
            case "FANOFF":
                fanType = context.getResources().getString(R.string.off);
                fanTypeD = "FANOFF";
                break;
            case "FANHALTING":
                fanType = context.getResources().getString(R.string.eco);
                fanTypeD = "FANHALTING";
                break;
            case "FANNORAM":
                fanType = context.getResources().getString(R.string.normal);
                fanTypeD = "FANNORAM";
                break;
            case "FANMAX":
                fanType = context.getResources().getString(R.string.turbo);
                fanTypeD = "FANMAX";
                break;
            default:
                fanType = "";
        }
        String waterTypeD = "";
        // NONE is normalised to OFF. An unknown water code gives an empty label but the code
        // MEDIUM, so FANMAX/BAR yields FANMAX/MEDIUM.
        switch (model[1]) {
            case "NONE":
                waterType = context.getResources().getString(R.string.off);
                waterTypeD = "OFF";
                break;
            case "OFF":
                waterType = context.getResources().getString(R.string.off);
                waterTypeD = "OFF";
                break;
            case "LOW":
                waterType = context.getResources().getString(R.string.low);
                waterTypeD = "LOW";
                break;
            case "MEDIUM":
                waterType = context.getResources().getString(R.string.medium);
                waterTypeD = "MEDIUM";
                break;
            case "HIGH":
                waterType = context.getResources().getString(R.string.high);
                waterTypeD = "HIGH";
                break;
            default:
                waterType = "";
                waterTypeD = "MEDIUM";
        }
        value[0] = fanType + "/" + waterType;
        value[1] = fanTypeD + "/" + waterTypeD;
        return value;
    }

    public void setModelSelected(OnAppointmentModelSelected onAppointmentModelSelected) {
        this.modelSelected = onAppointmentModelSelected;
    }

    /**
     * Maps intensity names to small fan icons. Unknown names reuse the quiet icon.
     */
    public static int getFanMinIcon(String intensity) {
        switch (intensity) {
            case "quiet":
                return R.drawable.ic_model_2_min_sel;
            case "auto":
                return R.drawable.ic_model_3_min_sel;
            case "strong":
                return R.drawable.ic_model_4_min_sel;
            case "max":
                return R.drawable.ic_model_5_min_sel;
        }
        return R.drawable.ic_model_2_min_sel;
    }

    // "FANOFF" maps to 3; unknown values fall back to 0
    public static int getFanState(String fanStatus) {
        switch (fanStatus) {
            case "FANOFF":
                return 3;
            case "FANHALTING":
                return 0;
            case "FANNORAM":
                return 1;
            case "FANMAX":
                return 2;
        }
        return 0;
    }

    public static int getCleanModelState(String intensity) {
        // Index of a cleaning mode. mop and unknown modes both return 0, the same as clean_auto.
        switch (intensity) {
            case "clean_auto":
                return 0;
            case "clean_random":
                return 1;
            case "clean_wall":
                return 2;
            case "clean_spot":
                return 3;
            case "clean_sroom":
                return 4;
        }
        return 0;
    }

    public static int getWaterMinIcon(String waterType) {
        // Numeric water codes 1 to 3 pick the small icons. Anything else reuses the first icon.
        switch (waterType) {
            case "1":
                return R.drawable.ic_water_2_min_sel;
            case "2":
                return R.drawable.ic_water_3_min_sel;
            case "3":
                return R.drawable.ic_water_4_min_sel;
        }
        return R.drawable.ic_water_2_min_sel;
    }

    // "NONE" and "OFF" map to 3; unknown values fall back to 0
    public static int getWaterState(String waterType) {
        switch (waterType) {
            case "NONE":
            case "OFF":
                return 3;
            case "LOW":
                return 0;
            case "MEDIUM":
                return 1;
            case "HIGH":
                return 2;
        }
        return 0;
    }

    /**
     * Must be called after construction and before user picks for those picks to be pushed to the
     * device.
     */
    public void setSendDp(boolean sendDp) {
        isSendDp = sendDp;
    }

    public String getFanType() {
        return fanType;
    }

    public String getWaterType() {
        return waterType;
    }

    public String getCleanModel() {
        return cleanModel;
    }

    /**
     * Creates the device handle that both send methods pass to CommandUtils.pushCommandDp, so it
     * should be set before sending is enabled. Returns this for chaining.
     */
    public ModelSettingView setDevId(String devId) {
        this.devId = devId;
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        return this;
    }

    public ModelSettingView setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public ModelSettingView setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
