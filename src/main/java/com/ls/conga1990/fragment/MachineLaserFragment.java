/*
 * Shows a laser robot's live state and map, and turns taps into commands. initContentView fills
 * the state, battery, suction and fault views from the cached dps in DeviceManager, and the
 * EventBus handlers keep them current afterwards. MapLoader calls onHistoryMapData, which stores
 * mapBean for the room, point, edit and record actions. Commands go through the hosting
 * MachineLaserActivity's presenter or through MachineLaserPresenter.publish, and the views change
 * only when the robot reports back. MyMapPresenter supplies the saved-map list and the switch
 * result, and a successful switch reloads the map.
 */
package com.ls.conga1990.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddAppointmentActivity;
import com.ls.conga1990.activity.CleanRecordDetailsActivity;
import com.ls.conga1990.activity.MachineLaserActivity;
import com.ls.conga1990.activity.VirtualWallActivity;
import com.ls.conga1990.adapter.SwitchMapAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.DustCollectionBean;
import com.ls.conga1990.bean.ElectricityBean;
import com.ls.conga1990.bean.FanStatusBean;
import com.ls.conga1990.bean.FaultEvent;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.PathBean;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.WorkStatusBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IMapView;
import com.ls.conga1990.presenter.IMyMapView;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.presenter.MyMapPresenter;
import com.ls.conga1990.utils.AreaBottomDialog;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.DesignCleaningDialog;
import com.ls.conga1990.widget.MapEditDialog;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.RegularTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 激光扫地机的控制面板: live map and path, state, battery, start/pause, dock, suction, auto-empty,
 * appointment, room clean, design cleaning, map switch, map edit and device detail. dp reports
 * reach it as EventBus beans from the current device's listener (ControlFragment's, in
 * HomeActivity underneath).
 */
public class MachineLaserFragment extends BaseFragment implements View.OnClickListener, IMapView, IMyMapView {

    /**
     * dp "109" suction levels, in the order a tap steps through them.
     */
    public static final List<String> FANS = Arrays.asList("quiet", "auto", "strong", "max");
    /**
     * Side of the design-cleaning square, in metres.
     */
    private static final float DESIGN_WIDTH = 1.5f;

    @BindView(R.id.laserMap)
    MapView mLaserMapView;
    @BindView(R.id.iv_wifi)
    ImageView mIvWifi;
    @BindView(R.id.iv_power)
    ImageView mIvPower;
    @BindView(R.id.iv_device_detail)
    ImageView mIvDeviceDetail;
    @BindView(R.id.iv_error)
    ImageView mIvError;
    @BindView(R.id.tv_tips)
    RegularTextView mTvTips;
    @BindView(R.id.iv_change_map)
    ImageView mIvChangeMap;
    @BindView(R.id.iv_design_cleaning)
    ImageView mIvDesignCleaning;
    @BindView(R.id.iv_area_clean)
    ImageView mIvAreaClean;
    @BindView(R.id.iv_set_box)
    ImageView mIvSetBox;
    @BindView(R.id.iv_dust)
    ImageView mIvDust;
    @BindView(R.id.iv_appoint)
    ImageView mIvAppoint;
    @BindView(R.id.iv_charge)
    ImageView mIvCharge;
    @BindView(R.id.tv_charge)
    RegularTextView mTvCharge;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.tv_start)
    RegularTextView mTvStart;
    @BindView(R.id.iv_suction)
    ImageView mIvSuction;
    @BindView(R.id.tv_suction)
    RegularTextView mTvSuction;

    /**
     * Loads the map for devId into this fragment as its IMapView; it is released in
     * onDestroyUnbindView.
     */
    private MachineLaserPresenter.MapLoader mapLoader;
    private MyMapPresenter myMapPresenter;
    /**
     * Layer added over the map's parent. It collects the refer-clean point while in LINE mode.
     */
    private VirtualWallActivity.DrawLayer referLayer;
    private Dialog switchMapDialog;
    private SwitchMapAdapter switchMapAdapter;
    /**
     * Set only by the change-map tap, so onMapList and emptyMap ignore map lists that
     * MyMapPresenter delivers at other times.
     */
    private boolean isAskMaps;
    /**
     * Last map from onHistoryMapData, null until one loads; the record, refer and room actions
     * check it for null first.
     */
    private LaserMapBean mapBean;
    /**
     * Last reported dp 105 value, handed to the presenter's startOrPause and charge.
     */
    private String workState;
    /**
     * Last valid suction level; it stays null until a level in FANS is seen.
     */
    private String fan;
    /**
     * Auto-empty count from the last DustCollectionBean. It is 0 until one arrives, because dp 136
     * is not read from the cache.
     */
    private int dustTimes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_machine_laser;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        devId = getDevId();
        mapLoader = new MachineLaserPresenter.MapLoader(mActivity, devId, this, true);
        myMapPresenter = new MyMapPresenter();
        myMapPresenter.bindingView(mActivity, this, devId);
        ((MachineLaserActivity) mActivity).setDepthAndWallCleanView(mTvTips, null);
        // 指哪扫哪: one tap on the map picks the point
        referLayer = new VirtualWallActivity.DrawLayer(mActivity, () -> {
            // Taking the point out and switching to NONE means one tap gives one request;
            // clickRefer must set LINE again before the next one.
            int[] point = referLayer.lines.remove(0);
            referLayer.setMode(VirtualWallActivity.DrawLayer.NONE);
            // mapBean is non-null here because LINE mode is only entered from clickRefer after a
            // null check.
            getPresenter().referClean(mapBean.data.mapId, point[0], point[1]);
        });
        ((ViewGroup) mLaserMapView.getParent()).addView(referLayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // the state line opens the record of the map's clean (time, area, path)
        mTvTips.setOnClickListener(this);

        // The cached dps fill the views before any report arrives: 105 is the state, 106 the
        // battery, 109 the suction and 122 the fault.
        Map<String, Object> dps = DeviceManager.getInstance().getDps();
        setWorkState((String) dps.get("105"));
        // The battery is applied only when the cache holds an Integer, so a missing value leaves
        // the icon as laid out instead of failing the unboxing cast.
        if (dps.get("106") instanceof Integer) {
            setBattery((int) dps.get("106"));
        }
        setFan((String) dps.get("109"));
        // The fault icon shows for any value other than null or Integer 0.
        mIvError.setVisibility(dps.get("122") == null || Integer.valueOf(0).equals(dps.get("122")) ? View.GONE : View.VISIBLE);
        mIvWifi.setSelected(DeviceManager.getInstance().getDB().getIsOnline());
        // The same dps plus 136 go to CommandUtils.sendDpList; 136 is included though it is not
        // read from the cache above.
        CommandUtils.sendDpList(getTuyaDevice(), "105", "106", "109", "122", "136");
    }

    @Override
    protected void onDestroyUnbindView() {
        // The loader and the map presenter created in initContentView are released here, before
        // super unbinds the views.
        mapLoader.release();
        myMapPresenter.unbundlingView();
        super.onDestroyUnbindView();
    }

    private MachineLaserPresenter getPresenter() {
        // Requires the host to be MachineLaserActivity; the presenter belongs to the activity and
        // is not owned here.
        return ((MachineLaserActivity) mActivity).getPresenter();
    }

    @Override
    public void onHistoryMapData(LaserMapBean laserMapBean) {
        // Kept for the later actions. referLayer gets the map data too, for its point picking.
        mapBean = laserMapBean;
        mLaserMapView.setMapData(laserMapBean);
        referLayer.setMap(laserMapBean.data);
        // A stored path is wrapped in a new PathBean so it takes the same setPath route as the
        // live PathBean events.
        if (laserMapBean.data.posArray != null) {
            PathBean pathBean = new PathBean();
            pathBean.data.posArray = laserMapBean.data.posArray;
            mLaserMapView.setPath(pathBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPath(PathBean pathBean) {
        mLaserMapView.setPath(pathBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
        setWorkState(bean.getWorkStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        setBattery(bean.getElectricity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFanStatus(FanStatusBean bean) {
        setFan(bean.getFanStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultEvent event) {
        // Any nonzero fault code shows the error icon; 0 hides it.
        mIvError.setVisibility(event.getFault() == 0 ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDustCollection(DustCollectionBean bean) {
        dustTimes = bean.getType();
        // Selected whenever auto-empty is on at any count, for example type 2 selects it and 0
        // clears it.
        mIvDust.setSelected(dustTimes > 0);
    }

    @Override
    public void getDevice(RefreshBean refreshBean) {
        // Without a device bean the Wi-Fi icon keeps its last state.
        if (refreshBean.getDeviceBean() != null) {
            mIvWifi.setSelected(refreshBean.getDeviceBean().getIsOnline());
        }
    }

    private void setWorkState(String state) {
        workState = state;
        // Running means a state that isEndTheCurrentTask accepts, other than pause; the button
        // then offers pause, and otherwise start.
        boolean working = MachineLaserActivity.isEndTheCurrentTask(state) && !"pause".equals(state);
        mIvStart.setSelected(working);
        mTvStart.setText(working ? R.string.laser_pause : R.string.laser_start);
        // The dock icon is selected only while the state is goto_charge.
        mIvCharge.setSelected("goto_charge".equals(state));
        // A null state clears the text and returns early, because a switch on a null String would
        // throw.
        if (state == null) {
            mTvTips.setText("");
            return;
        }
        switch (state) {
            case "standby":
            case "sleep":
                mTvTips.setText(R.string.clean_mode_wait);
                break;
            case "charging":
                mTvTips.setText(R.string.charging);
                break;
            case "charge_done":
                mTvTips.setText(R.string.fullcharge);
                break;
            case "goto_charge":
                mTvTips.setText(R.string.recharging);
                break;
            case "pause":
                mTvTips.setText(R.string.laser_paused);
                break;
            case "fault":
                mTvTips.setText(R.string.laser_fault);
                break;
            // Any other state reads as cleaning.
            default:
                mTvTips.setText(R.string.cleaning);
                break;
        }
    }

    private void setBattery(int battery) {
        // Below 20 gives one bar, 20 to 54 gives two, 55 to 89 gives three and 90 or more gives
        // four; for example, 55 gives ic_battery_3.
        mIvPower.setImageResource(battery < 20 ? R.drawable.ic_battery_1 : battery < 55 ? R.drawable.ic_battery_2
                : battery < 90 ? R.drawable.ic_battery_3 : R.drawable.ic_battery_4);
    }

    private void setFan(String fan) {
        // Unknown or null levels are ignored, so fan keeps the last good level and indexOf below
        // is never -1.
        if (!FANS.contains(fan)) {
            return;
        }
        this.fan = fan;
        mIvSuction.setImageResource(ModelSettingView.getFanMinIcon(fan));
        // laser_fans must list its labels in FANS order, since the index picks the text.
        mTvSuction.setText(getResources().getStringArray(R.array.laser_fans)[FANS.indexOf(fan)]);
    }

    /**
     * tv_tips is not in this list; it reaches onClick through the listener set in initContentView.
     */
    @OnClick({R.id.iv_device_detail, R.id.iv_change_map, R.id.iv_design_cleaning, R.id.iv_area_clean, R.id.iv_set_box,
            R.id.iv_dust, R.id.iv_appoint, R.id.layout_charge, R.id.lay_switch, R.id.layout_suction})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_switch:
                getPresenter().startOrPause(workState);
                break;
            case R.id.layout_charge:
                getPresenter().charge(workState);
                break;
            case R.id.layout_suction:
                // Steps one level up and wraps: max (index 3) gives (3+1)%4 = 0, which is quiet.
                // With no level known, indexOf is -1 and the step also gives quiet.
                getPresenter().setSuction(FANS.get((FANS.indexOf(fan) + 1) % FANS.size()));
                break;
            case R.id.iv_dust:
                // 自动集尘次数 (dp "136"), 0 to 3
                MachineLaserPresenter.publish(getTuyaDevice(), MachineLaserPresenter.dps("136", String.valueOf((dustTimes + 1) % 4)), null);
                break;
            case R.id.tv_tips:
                // Without a loaded map the tap does nothing.
                if (mapBean != null) {
                    startActivity(new Intent(mActivity, CleanRecordDetailsActivity.class).putExtra("laserMapBean", mapBean));
                }
                break;
            case R.id.iv_appoint:
                startActivity(new Intent(mActivity, AddAppointmentActivity.class).putExtra("devId", devId));
                break;
            case R.id.iv_area_clean:
                areaClean();
                break;
            case R.id.iv_design_cleaning:
                new DesignCleaningDialog(mActivity, DESIGN_WIDTH, new DesignCleaningDialog.OnClickListener() {
                    @Override
                    public void clickRefer() {
                        if (mapBean != null) {
                            // resetScaleS(1, false) is called before LINE mode lets referLayer
                            // take the next tap, which the callback in initContentView handles.
                            mLaserMapView.resetScaleS(1, false);
                            referLayer.setMode(VirtualWallActivity.DrawLayer.LINE);
                            showToast(R.string.laser_refer_tips);
                        }
                    }

                    @Override
                    public void clickDesign() {
                        // The design option sends spotClean without a picked point, unlike
                        // clickRefer.
                        getPresenter().spotClean();
                    }
                }).show();
                break;
            case R.id.iv_change_map:
                // The flag marks the next list or empty result as the answer to this tap.
                isAskMaps = true;
                myMapPresenter.getMapList();
                break;
            case R.id.iv_set_box:
                MapEditDialog mapEditDialog = new MapEditDialog();
                mapEditDialog.setDevId(devId);
                mapEditDialog.setMapBean(mapBean);
                // The dialog gets partition mode only for a loaded map with a non-empty
                // autoAreaValue; mapBean itself may still be null here.
                mapEditDialog.setPartition(mapBean != null && mapBean.data.autoAreaValue != null && !mapBean.data.autoAreaValue.isEmpty());
                NavigationManager.showDialogFragment(this, mapEditDialog);
                break;
            case R.id.iv_device_detail:
                RobotsDetFragment robotsDetFragment = new RobotsDetFragment();
                // The detail screen opens in fl_fragment with the current DeviceBean as its model.
                robotsDetFragment.setBuild(new NavigationManager.Build().setModel(DeviceManager.getInstance().getDB()));
                NavigationManager.startFragment(this, robotsDetFragment, R.id.fl_fragment);
                break;
        }
    }

    /**
     * 房间清扫 of the rooms tapped on the map, after the rules (mop rules when the mop is on,
     * dp "138").
     */
    private void areaClean() {
        // Copied so the request keeps the rooms chosen now, even if the map's selection changes
        // while the dialog is open.
        List<Integer> rooms = new ArrayList<>(mLaserMapView.getSelectList());
        if (mapBean == null || rooms.isEmpty()) {
            showToast(R.string.laser_select_room);
            return;
        }
        // A true dp 138 picks the mop rules, and null or false gives the other ones. The rooms are
        // cleaned only through the dialog's callback.
        new AreaBottomDialog(mActivity, Boolean.TRUE.equals(DeviceManager.getInstance().getDps().get("138")),
                () -> getPresenter().cleanRooms(mapBean.data.mapId, rooms)).show();
    }

    /**
     * Saved maps for the switch list, asked by iv_change_map.
     */
    @Override
    public void onMapList(ArrayList<LaserMapBean> mapBeans) {
        // Lists not asked for by iv_change_map are dropped, and the flag is cleared so one tap
        // shows one list.
        if (!isAskMaps) {
            return;
        }
        isAskMaps = false;
        // The dialog and adapter are built once, as a white list docked full width at the bottom,
        // and are reused with new data on later requests.
        if (switchMapDialog == null) {
            switchMapAdapter = new SwitchMapAdapter(mActivity);
            switchMapAdapter.setPresenter(myMapPresenter);
            RecyclerView recyclerView = new RecyclerView(mActivity);
            recyclerView.setBackgroundColor(Color.WHITE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(switchMapAdapter);
            switchMapDialog = new Dialog(mActivity, R.style.BottomDialog);
            switchMapDialog.setContentView(recyclerView);
            switchMapDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switchMapDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        switchMapAdapter.setNewData(mapBeans);
        switchMapDialog.show();
    }

    @Override
    public void emptyMap() {
        // An empty result shows the no-map toast only when it answers a tap.
        if (isAskMaps) {
            isAskMaps = false;
            showToast(R.string.laser_no_map);
        }
    }

    @Override
    public void onSwitchMapSuccess() {
        if (switchMapDialog != null) {
            switchMapDialog.dismiss();
        }
        // After the switch, mapLoader.load fetches the map again.
        mapLoader.load();
    }
}
