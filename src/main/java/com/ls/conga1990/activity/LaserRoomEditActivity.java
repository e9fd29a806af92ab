/*
 * Edits the rooms of the robot's map: merging two selected rooms, splitting one along a drawn
 * line, or renaming one. MapLoader feeds onHistoryMapData, which refreshes the map view, the split
 * layer and the appointment presenter's map. Merge and split first check the selection size; split
 * switches the layer to line drawing. editArea stores the operation type in the presenter, then
 * either calls onEditArea at once or lets the presenter ask about appointments, whose confirmation
 * comes back to onEditArea. send leaves split mode on success.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.AppointmentBean;
import com.ls.conga1990.bean.CmdMerge;
import com.ls.conga1990.bean.CmdSplit;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.MultCmd;
import com.ls.conga1990.bean.RoomBean;
import com.ls.conga1990.presenter.ILaserAppointmentView;
import com.ls.conga1990.presenter.IMapView;
import com.ls.conga1990.presenter.LaserAppointmentPresenter;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.widget.HintDialog;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 分区编辑: merge two rooms, split one with a line drawn across it, rename one; the rooms are
 * picked by tapping them on the map. Merge and split go as CmdMerge/CmdSplit in a MultCmd on
 * dp "127"; if the rooms are in an appointment, LaserAppointmentPresenter asks first.
 */
public class LaserRoomEditActivity extends BaseActivity implements IMapView, ILaserAppointmentView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.laserMap)
    MapView mMapView;
    @BindView(R.id.mStatusView)
    View mStatusView;
    @BindView(R.id.layout_map)
    RelativeLayout layoutMap;
    @BindView(R.id.img_merge)
    ImageView imgMerge;
    @BindView(R.id.lay_area_merge)
    RelativeLayout layAreaMerge;
    @BindView(R.id.img_segment)
    ImageView imgSegment;
    @BindView(R.id.lay_area_segment)
    RelativeLayout layAreaSegment;
    @BindView(R.id.img_reset_name)
    ImageView imgResetName;
    @BindView(R.id.lay_area_reset_name)
    RelativeLayout layAreaResetName;
    @BindView(R.id.tv_area_edit_tips)
    RegularTextView tvAreaEditTips;
    @BindView(R.id.split_submit)
    LinearLayout mLayoutSplit;
    @BindView(R.id.layout_bottom)
    LinearLayout mBottomLayout;

    private ITuyaDevice mDevice;
    private MachineLaserPresenter.MapLoader mapLoader;
    private LaserAppointmentPresenter appointmentPresenter;
    private VirtualWallActivity.DrawLayer splitLayer;
    private LaserMapBean mapBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_laser_room_edit;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mTitleBar.leftExit(this);
        mStatusView.getLayoutParams().height = ScreenUtil.getStatusHeight();
        String devId = getIntent().getStringExtra("devId");
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        // one split line at a time: a new one replaces the last
        splitLayer = new VirtualWallActivity.DrawLayer(this, () -> {
            while (splitLayer.lines.size() > 1) {
                splitLayer.lines.remove(0);
            }
        });
        layoutMap.addView(splitLayer, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Starts in plain mode: split controls hidden, bottom toolbar shown and the layer drawing
        // nothing.
        showSplit(false);
        mapLoader = new MachineLaserPresenter.MapLoader(this, devId, this, true);
        appointmentPresenter = new LaserAppointmentPresenter();
        appointmentPresenter.bindingView(this, this);
        // MERGE keeps the presenter reading the robot's answers, so the appointments stay current
        appointmentPresenter.getDeviceAppointment(mDevice, LaserAppointmentPresenter.MERGE);
    }

    @Override
    protected void onDestroy() {
        mapLoader.release();
        appointmentPresenter.unbundlingView();
        super.onDestroy();
    }

    @Override
    public void onHistoryMapData(LaserMapBean laserMapBean) {
        mapBean = laserMapBean;
        mMapView.setMapData(laserMapBean);
        splitLayer.setMap(laserMapBean.data);
        // The presenter needs the current map to tell whether a selected room appears in an
        // appointment.
        appointmentPresenter.setMapBean(laserMapBean);
    }

    @OnClick({R.id.lay_area_merge, R.id.lay_area_segment, R.id.lay_area_reset_name, R.id.layout_split_cancel, R.id.layout_split_ok})
    public void onViewClicked(View view) {
        List<Integer> rooms = mMapView.getSelectList();
        switch (view.getId()) {
            case R.id.lay_area_merge:
                // Exactly two selected rooms; their order in the selection list is the order
                // onEditArea passes to CmdMerge.
                if (rooms.size() == 2) {
                    editArea(LaserAppointmentPresenter.MERGE);
                } else {
                    showToast(R.string.laser_merge_tips);
                }
                break;
            case R.id.lay_area_segment:
                if (rooms.size() == 1) {
                    mMapView.resetScaleS(1, false);
                    showSplit(true);
                } else {
                    showToast(R.string.laser_select_one_room);
                }
                break;
            case R.id.lay_area_reset_name:
                if (rooms.size() == 1) {
                    rename(rooms.get(0));
                } else {
                    showToast(R.string.laser_select_one_room);
                }
                break;
            case R.id.layout_split_cancel:
                showSplit(false);
                break;
            case R.id.layout_split_ok:
                // The layer must hold a line; the draw callback keeps at most one, which
                // onEditArea reads as lines.get(0).
                if (splitLayer.lines.isEmpty()) {
                    showToast(R.string.laser_split_tips);
                } else {
                    editArea(LaserAppointmentPresenter.SEGMENTATION);
                }
                break;
        }
    }

    private void showSplit(boolean isSplit) {
        mLayoutSplit.setVisibility(isSplit ? View.VISIBLE : View.GONE);
        mBottomLayout.setVisibility(isSplit ? View.GONE : View.VISIBLE);
        tvAreaEditTips.setText(isSplit ? R.string.laser_split_tips : R.string.laser_area_edit_tips);
        splitLayer.setMode(isSplit ? VirtualWallActivity.DrawLayer.LINE : VirtualWallActivity.DrawLayer.NONE);
        // Clearing the lines on every mode change means a line from an earlier split attempt is
        // never sent.
        splitLayer.lines.clear();
        splitLayer.invalidate();
    }

    /**
     * Merge or split at once, or after the clear-appointment question when a chosen room is in an
     * appointment (confirming it calls onEditArea).
     */
    private void editArea(int type) {
        // The type is stored first because onEditArea reads it back from the presenter, also when
        // it is reached through the confirmation dialog.
        appointmentPresenter.setOperationType(type);
        AppointmentBean appointment = appointmentPresenter.getAppointmentBean();
        // The question is asked only when an appointment value was read, the map has rooms and the
        // presenter finds a selected room in it; if any part is missing the edit goes straight to
        // onEditArea.
        if (appointment != null && appointment.getData() != null && appointment.getData().getValue() != null
                && mapBean.data.autoAreaValue != null && appointmentPresenter.isContainsAppointment(roomBean(), mMapView)) {
            appointmentPresenter.showClearAppointment();
        } else {
            onEditArea();
        }
    }

    /**
     * The map's rooms as RoomBean; a room's tag is its id.
     */
    private RoomBean roomBean() {
        // The bean is turned into a fastjson tree so each room can get a "tag", then parsed with
        // Gson into RoomBean; e.g. a room with id 4 gets tag "4". The room list must be non-null,
        // which editArea checks before calling.
        JSONObject map = (JSONObject) JSON.toJSON(mapBean);
        for (Object room : map.getJSONObject("data").getJSONArray("autoAreaValue")) {
            ((JSONObject) room).put("tag", String.valueOf(((JSONObject) room).get("id")));
        }
        return new Gson().fromJson(map.toJSONString(), RoomBean.class);
    }

    @Override
    public void onEditArea() {
        List<Integer> rooms = mMapView.getSelectList();
        if (appointmentPresenter.getOperationType() == LaserAppointmentPresenter.MERGE) {
            CmdMerge merge = new CmdMerge();
            merge.mapId = mapBean.data.mapId;
            merge.autoAreaId = mapBean.data.autoAreaId;
            // The second selected room is passed first and the first second, following the map
            // view's selection order.
            merge.setArea(rooms.get(1), rooms.get(0));
            send(merge);
        } else {
            // The line's first two values form one point and the next two the other, both sent
            // with the one selected room.
            int[] line = splitLayer.lines.get(0);
            CmdSplit split = new CmdSplit();
            split.mapId = mapBean.data.mapId;
            split.autoAreaId = mapBean.data.autoAreaId;
            split.setArea(Arrays.asList(line[0], line[1]), Arrays.asList(line[2], line[3]), rooms.get(0));
            send(split);
        }
    }

    private void rename(int roomId) {
        // The default name is the laser_room text followed by the id; a name stored on the map for
        // that room replaces it.
        String name = getString(R.string.laser_room) + roomId;
        // A null room list is treated as empty, so the default name stands.
        for (LaserMapBean.AutoAreaValue room : mapBean.data.autoAreaValue == null ? Arrays.<LaserMapBean.AutoAreaValue>asList() : mapBean.data.autoAreaValue) {
            if (room.id == roomId && room.name != null) {
                name = room.name;
            }
        }
        new HintDialog(this, name, newName -> {
            // Renaming is sent as a plain map rather than a Cmd bean, carrying the map and
            // room-layout ids with the room id and new name.
            HashMap<String, Object> cmd = new HashMap<>();
            cmd.put("operate", "rename");
            cmd.put("mapId", mapBean.data.mapId);
            cmd.put("autoAreaId", mapBean.data.autoAreaId);
            cmd.put("id", roomId);
            cmd.put("name", newName);
            send(cmd);
        }).show();
    }

    /**
     * The robot sends a new map once it has edited the rooms; the live map loader shows it.
     */
    private void send(Object cmd) {
        MachineLaserPresenter.sendRaw(mDevice, new MultCmd(cmd), new CommandListener() {
            @Override
            public void onSuccess() {
                // Leaving split mode here also clears the drawn line, so the next split starts
                // from nothing.
                showSplit(false);
                showToast(R.string.laser_save_success);
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * The appointments are read when an edit is confirmed.
     */
    @Override
    public void onDpUpdate() {
    }

    @Override
    public void showDialog() {
        // The presenter calls this pair around its own work; they show and hide the base
        // activity's waiting dialog.
        showWaitingDialog("", true);
    }

    @Override
    public void dismissDialog() {
        dismissWaitingDialog();
    }
}
