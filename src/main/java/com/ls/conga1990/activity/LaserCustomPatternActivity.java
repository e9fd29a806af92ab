/*
 * Lets the user build per-room cleaning settings on the robot's map and send them. MapLoader
 * delivers the map to onHistoryMapData, which shows it and prunes settings for rooms that are
 * gone. The apply button turns the selected rooms plus the chosen suction and twice-clean box into
 * entries in patterns. Save and clear both go through send, which needs a loaded map and on
 * success publishes dp "144" on or off. The clear button's visibility follows dp "144" at start
 * and later CustomPatternBean events.
 */
package com.ls.conga1990.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSONObject;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.CmdCustomPattern;
import com.ls.conga1990.bean.CustomPatternBean;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.fragment.MachineLaserFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.presenter.ILaserCustomPattern;
import com.ls.conga1990.presenter.IMapView;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.widget.MapView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制模式: suction and cleaning times per room, for the rooms tapped on the map. Saved with
 * CmdCustomPattern on dp "127" (its value keeps the map's walls and zones) and switched on with
 * dp "144".
 */
public class LaserCustomPatternActivity extends BaseActivity implements ILaserCustomPattern, IMapView, View.OnClickListener {

    /**
     * One radio button per suction level of MachineLaserFragment.FANS, in order.
     */
    private static final int[] FAN_IDS = {R.id.rb_quiet, R.id.rb_auto, R.id.rb_strong, R.id.rb_max};

    private MapView mMapView;
    private RadioGroup rgSuction;
    private CheckBox cbTwice;
    private TextView tvPattern;
    private TextView tvClear;
    private ITuyaDevice mDevice;
    private MachineLaserPresenter.MapLoader mapLoader;
    private LaserMapBean mapBean;
    /**
     * Room id -> {id, type, cleanTimes, suction}.
     */
    private final LinkedHashMap<Integer, JSONObject> patterns = new LinkedHashMap<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_laser_custom_pattern;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        String devId = getIntent().getStringExtra("devId");
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.setRightText(R.string.laser_save, true);
        // mapBean is null until the first map arrives, so saving before then is refused with the
        // no-map toast.
        titleBar.setRightOnClickListener(v -> onSaveCustomPatter(mapBean == null));
        mMapView = findViewById(R.id.laserMap);
        rgSuction = findViewById(R.id.rg_suction);
        cbTwice = findViewById(R.id.cb_twice);
        tvPattern = findViewById(R.id.tv_pattern);
        tvClear = findViewById(R.id.tv_clear);
        findViewById(R.id.tv_apply).setOnClickListener(this);
        tvClear.setOnClickListener(this);
        // Only a stored true for dp "144" offers clearing at start; a missing or false value hides
        // the button.
        tvClear.setVisibility(Boolean.TRUE.equals(DeviceManager.getInstance().getDps().get("144")) ? View.VISIBLE : View.GONE);
        EventBus.getDefault().register(this);
        mapLoader = new MachineLaserPresenter.MapLoader(this, devId, this, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mapLoader.release();
        super.onDestroy();
    }

    @Override
    public void onHistoryMapData(LaserMapBean laserMapBean) {
        mapBean = laserMapBean;
        mMapView.setMapData(laserMapBean);
        onRoomData();
    }

    /**
     * Drops the settings of rooms the map no longer has.
     */
    @Override
    public void onRoomData() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (mapBean.data.autoAreaValue != null) {
            for (LaserMapBean.AutoAreaValue room : mapBean.data.autoAreaValue) {
                ids.add(room.id);
            }
        }
        // retainAll drops every setting whose room is not in the new map; with no room list every
        // setting goes. Example: settings for rooms 1, 2 and 5 and a map with rooms 1, 2 and 3
        // leave settings for 1 and 2.
        patterns.keySet().retainAll(ids);
        showPatterns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomPattern(CustomPatternBean bean) {
        tvClear.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            onClearCustomPattern();
            return;
        }
        // Both a selected room and a suction level are required; otherwise the hint toast shows
        // and nothing changes.
        if (mMapView.getSelectList().isEmpty() || rgSuction.getCheckedRadioButtonId() == View.NO_ID) {
            showToast(R.string.laser_custom_pattern_tips);
            return;
        }
        // FAN_IDS and FANS line up by index, so the checked button's position gives the suction
        // value; e.g. rb_strong at index 2 gives FANS.get(2). The first level stands if no id
        // matches.
        String fan = MachineLaserFragment.FANS.get(0);
        for (int i = 0; i < FAN_IDS.length; i++) {
            if (FAN_IDS[i] == rgSuction.getCheckedRadioButtonId()) {
                fan = MachineLaserFragment.FANS.get(i);
            }
        }
        // mopped rooms while the mop is on (dp "138")
        onModelSelected(TextUtils.join(",", mMapView.getSelectList()), Boolean.TRUE.equals(DeviceManager.getInstance().getDps().get("138")) ? "mop" : "sweep",
                cbTwice.isChecked() ? "2" : "1", fan);
    }

    /**
     * areaValues: the room ids, comma-separated; type: sweep or mop; algorithm: cleaning times.
     */
    @Override
    public void onModelSelected(String areaValues, String type, String algorithm, String suctionMode) {
        // Each id gets its own entry with the same type, times and suction; e.g. "3,7" with "2"
        // gives rooms 3 and 7, each cleaned twice. Integer.valueOf throws on a non-numeric part,
        // so areaValues must hold only numbers.
        for (String id : areaValues.split(",")) {
            JSONObject pattern = new JSONObject();
            pattern.put("id", Integer.valueOf(id));
            pattern.put("type", type);
            pattern.put("cleanTimes", Integer.valueOf(algorithm));
            pattern.put("suction", suctionMode);
            patterns.put(Integer.valueOf(id), pattern);
        }
        showPatterns();
    }

    private void showPatterns() {
        StringBuilder text = new StringBuilder();
        for (JSONObject pattern : patterns.values()) {
            // One line per room: the laser_room text, the id, the suction label and the times,
            // e.g. room 3 then " x2". The label is taken from R.array.laser_fans at the suction's
            // index in FANS, so that array must follow FANS' order.
            text.append(getString(R.string.laser_room)).append(pattern.getIntValue("id")).append(": ")
                    .append(getResources().getStringArray(R.array.laser_fans)[MachineLaserFragment.FANS.indexOf(pattern.getString("suction"))])
                    .append(" x").append(pattern.getIntValue("cleanTimes")).append('\n');
        }
        tvPattern.setText(text);
    }

    /**
     * isDeleteMap: the robot has no map (any more), so there is nothing to save.
     */
    @Override
    public void onSaveCustomPatter(boolean isDeleteMap) {
        if (isDeleteMap) {
            showToast(R.string.laser_no_map);
            return;
        }
        // A copy of the settings is sent, so later edits to patterns don't change the command
        // being built.
        send(new ArrayList<>(patterns.values()), true);
    }

    @Override
    public void onClearCustomPattern() {
        if (mapBean != null) {
            patterns.clear();
            showPatterns();
            // Clearing sends an empty room list and then, on success, switches dp "144" off.
            send(new ArrayList<>(), false);
        }
    }

    private void send(ArrayList<JSONObject> rooms, boolean open) {
        // A null area list is sent as empty so CmdCustomPattern always gets a list.
        ArrayList<Object> area = mapBean.data.area == null ? new ArrayList<>() : new ArrayList<>(mapBean.data.area);
        MachineLaserPresenter.sendRaw(mDevice, new CmdCustomPattern(mapBean.data.mapId, rooms, area), new CommandListener() {
            @Override
            public void onSuccess() {
                // dp "144" changes only after the robot accepts the pattern, so a failed save
                // leaves the mode as it was.
                MachineLaserPresenter.publish(mDevice, MachineLaserPresenter.dps("144", open), null);
                showToast(R.string.laser_save_success);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}
