/*
 * Lets the user pick a clean mode, water level or suction for the current robot, or make it
 * announce itself, and marks the option the robot reports. Each tap looks up a command in
 * Constant.commandMap by key and sends its method value through CommandUtils. The EventBus
 * handlers pass the reported values to mark, which compares them with the same lookups, so a row's
 * icon shows only after the robot confirms. On D200 products the keys for the two lower suction
 * rows are swapped in both directions, which keeps taps and marks on the same row.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.CleanStatusBean;
import com.ls.conga1990.bean.FanStatusBean;
import com.ls.conga1990.bean.WaterStatusBean;
import com.ls.conga1990.utils.CommandUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MachineActivity's panel for the clean mode, water level and suction of the current robot, with
 * a find-robot row. The icon next to each option marks what the robot reports.
 */
public class MachineSetFragment extends BaseFragment {

    @BindView(R.id.layout_auto)
    LinearLayout mAutoLayout;
    @BindView(R.id.iv_auto)
    ImageView mIvAuto;
    @BindView(R.id.layout_wall)
    LinearLayout mWallLayout;
    @BindView(R.id.iv_wall)
    ImageView mIvWall;
    @BindView(R.id.layout_spot)
    LinearLayout mSpotLayout;
    @BindView(R.id.iv_spot)
    ImageView mIvSpot;
    @BindView(R.id.layout_xili)
    LinearLayout mXiliLayout;
    @BindView(R.id.iv_water_1)
    ImageView mIvWater1;
    @BindView(R.id.iv_water_2)
    ImageView mIvWater2;
    @BindView(R.id.iv_water_3)
    ImageView mIvWater3;
    @BindView(R.id.iv_xili_1)
    ImageView mIvSuction1;
    @BindView(R.id.iv_xili_2)
    ImageView mIvSuction2;
    @BindView(R.id.iv_xili_3)
    ImageView mIvSuction3;
    @BindView(R.id.layout_water)
    LinearLayout mWaterLayout;
    @BindView(R.id.tv_auto)
    TextView mTvAuto;
    @BindView(R.id.tv_fan)
    TextView mTvFan;
    @BindView(R.id.layout_fan)
    LinearLayout mFanLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_machine_set;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Only the D900 series has a water tank.
        mWaterLayout.setVisibility(Constant.D900List.contains(Constant.curPid) ? View.VISIBLE : View.GONE);
        // The dps behind CLEAN_AUTO and FAN_MAX go to CommandUtils.sendDpList; no water dp is
        // listed.
        CommandUtils.sendDpList(getTuyaDevice(), Constant.commandMap.get("CLEAN_AUTO").getDp(), Constant.commandMap.get("FAN_MAX").getDp());
    }

    /**
     * The suction rows follow SuctionDialog: on D200 the silence and low commands are swapped.
     */
    @OnClick({R.id.layout_auto, R.id.layout_wall, R.id.layout_spot, R.id.layout_water_1, R.id.layout_water_2, R.id.layout_water_3,
            R.id.layout_xili_1, R.id.layout_xili_2, R.id.layout_xili_3, R.id.layout_find_robot})
    public void onViewClick(View view) {
        // Read on each tap from Constant.curPid, so a device change takes effect without
        // rebuilding the fragment.
        boolean isD200 = Constant.D200List.contains(Constant.curPid);
        switch (view.getId()) {
            case R.id.layout_auto:
                CommandUtils.startClean(method("CLEAN_AUTO"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_wall:
                CommandUtils.startClean(method("CLEAN_WALL"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_spot:
                CommandUtils.startClean(method("CLEAN_SPOT"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_water_1:
                CommandUtils.selectWater(method("WATER_MIN"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_water_2:
                CommandUtils.selectWater(method("WATER_NORNAL"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_water_3:
                CommandUtils.selectWater(method("WATER_MAX"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_xili_1:
                // On D200 the first row sends FAN_NORMAL and the second FAN_STOP, and elsewhere
                // the reverse; getFanStatus must use the same order.
                CommandUtils.selectWindPower(method(isD200 ? "FAN_NORMAL" : "FAN_STOP"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_xili_2:
                CommandUtils.selectWindPower(method(isD200 ? "FAN_STOP" : "FAN_NORMAL"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_xili_3:
                CommandUtils.selectWindPower(method("FAN_MAX"), (BaseActivity) mActivity, getTuyaDevice());
                break;
            case R.id.layout_find_robot:
                // Find robot uses no method lookup: its dp is set to true and pushed as a
                // one-entry map.
                HashMap<String, Object> map = new HashMap<>();
                map.put(Constant.commandMap.get("FIND_ROBOT").getDp(), true);
                CommandUtils.pushCommand((BaseActivity) mActivity, getTuyaDevice(), map);
                break;
        }
    }

    /**
     * Every key used in this class must exist in Constant.commandMap, because the result of
     * get(key) is used directly.
     */
    private Object method(String key) {
        return Constant.commandMap.get(key).getMethod();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean bean) {
        mark(bean.getCleanStatus(), new ImageView[]{mIvAuto, mIvWall, mIvSpot}, "CLEAN_AUTO", "CLEAN_WALL", "CLEAN_SPOT");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterStatus(WaterStatusBean bean) {
        mark(bean.getWaterStatus(), new ImageView[]{mIvWater1, mIvWater2, mIvWater3}, "WATER_MIN", "WATER_NORNAL", "WATER_MAX");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFanStatus(FanStatusBean bean) {
        boolean isD200 = Constant.D200List.contains(Constant.curPid);
        // Same swap as onViewClick: on D200 a reported value equal to FAN_NORMAL's method marks
        // the first row.
        mark(bean.getFanStatus(), new ImageView[]{mIvSuction1, mIvSuction2, mIvSuction3}, isD200 ? "FAN_NORMAL" : "FAN_STOP", isD200 ? "FAN_STOP" : "FAN_NORMAL", "FAN_MAX");
    }

    /**
     * Shows the icon whose command value equals the reported one and hides the others.
     */
    private void mark(String value, ImageView[] icons, String... keys) {
        // keys must pair with icons one for one, and values are compared as strings. A null
        // report, or one matching no key, hides every icon, and two keys sharing a value would
        // both show.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setVisibility(String.valueOf(method(keys[i])).equals(value) ? View.VISIBLE : View.GONE);
        }
    }
}
