/*
 * Lists the robot's saved maps through MyMapPresenter and MyMapListAdapter, and marks the map that
 * MapLoader reports as current. The current map arrives in onHistoryMapData and must be there
 * before "save map" can send its id. The replace and delete buttons switch the adapter's tap mode,
 * and each success returns it to LOAD_MAP. The save-map checkbox starts from dp "146" and is then
 * set by presenter callbacks. A successful switch reloads the current map so the mark follows it.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.MyMapListAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.presenter.IMapView;
import com.ls.conga1990.presenter.IMyMapView;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.presenter.MyMapPresenter;

import java.util.ArrayList;

/**
 * 我的地图: the robot's saved maps; a tap on a card loads, deletes or replaces it (by the mode
 * chosen below the list), the current map can be saved, and map saving switched on or off.
 */
public class MyMapActivity extends BaseActivity implements IMyMapView, IMapView, View.OnClickListener {

    private MyMapPresenter mPresenter;
    private MyMapListAdapter mAdapter;
    private MachineLaserPresenter.MapLoader mapLoader;
    private LaserMapBean currentMap;
    private CheckBox cbSaveMap;
    private TextView tvEmpty, tvReplaceMap, tvDeleteMap;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_map;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // The device id comes from the intent here, not from DeviceManager.
        String devId = getIntent().getStringExtra("devId");
        ((TitleBar) findViewById(R.id.titlebar)).leftExit(this);
        cbSaveMap = findViewById(R.id.cb_save_map);
        tvEmpty = findViewById(R.id.tv_empty);
        tvReplaceMap = findViewById(R.id.tv_replace_map);
        tvDeleteMap = findViewById(R.id.tv_delete_map);
        // The box is checked only if dp "146" holds Boolean TRUE; a missing or non-Boolean value
        // leaves it unchecked.
        cbSaveMap.setChecked(Boolean.TRUE.equals(DeviceManager.getInstance().getDps().get("146")));
        cbSaveMap.setOnClickListener(this);
        findViewById(R.id.tv_save_map).setOnClickListener(this);
        tvReplaceMap.setOnClickListener(this);
        tvDeleteMap.setOnClickListener(this);

        mPresenter = new MyMapPresenter();
        // The presenter is bound before the adapter gets it and before the list is requested, so
        // results reach this screen.
        mPresenter.bindingView(this, this, devId);
        mAdapter = new MyMapListAdapter(this);
        mAdapter.setPresenter(mPresenter);
        RecyclerView rvMyMap = findViewById(R.id.rv_my_map);
        rvMyMap.setLayoutManager(new LinearLayoutManager(this));
        rvMyMap.setAdapter(mAdapter);
        // Map data loaded by this loader arrives in onHistoryMapData.
        mapLoader = new MachineLaserPresenter.MapLoader(this, devId, this, false);
        // The list is requested last, once the adapter is attached, because onMapList and emptyMap
        // write to mAdapter.
        mPresenter.getMapList();
    }

    @Override
    protected void onDestroy() {
        // Releases the loader and unbinds the presenter that initContentView set up.
        mapLoader.release();
        mPresenter.unbundlingView();
        super.onDestroy();
    }

    /**
     * The robot's current map, marked in the list.
     */
    @Override
    public void onHistoryMapData(LaserMapBean laserMapBean) {
        // currentMap stays null until this first arrives, so tapping save shows laser_no_map
        // before then.
        currentMap = laserMapBean;
        mAdapter.setCurrentMapId(laserMapBean.data.mapID);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_save_map:
                // The click has already toggled the box, so checked means the user has just turned
                // saving on.
                if (cbSaveMap.isChecked()) {
                    mPresenter.setSaveMap(true);
                } else {
                    // stays on until the user confirms
                    cbSaveMap.setChecked(true);
                    mPresenter.showCloseSaveMapDialog();
                }
                break;
            case R.id.tv_save_map:
                if (currentMap == null) {
                    showToast(R.string.laser_no_map);
                } else {
                    mPresenter.saveNewMap(currentMap.data.mapID);
                }
                break;
            case R.id.tv_replace_map:
                // Tapping the selected mode button goes back to LOAD_MAP, and tapping the other
                // one switches to it. For example, with delete selected, tapping replace gives
                // REPLACE_MAP and deselects delete.
                setState(tvReplaceMap.isSelected() ? MyMapListAdapter.LOAD_MAP : MyMapListAdapter.REPLACE_MAP);
                break;
            case R.id.tv_delete_map:
                setState(tvDeleteMap.isSelected() ? MyMapListAdapter.LOAD_MAP : MyMapListAdapter.DELETE_MAP);
                break;
        }
    }

    private void setState(int state) {
        // At most one of the two buttons is selected, and LOAD_MAP deselects both.
        tvReplaceMap.setSelected(state == MyMapListAdapter.REPLACE_MAP);
        tvDeleteMap.setSelected(state == MyMapListAdapter.DELETE_MAP);
        mAdapter.setState(state);
    }

    @Override
    public void onMapList(ArrayList<LaserMapBean> mapBeans) {
        tvEmpty.setVisibility(View.GONE);
        mAdapter.setNewData(mapBeans);
    }

    @Override
    public void emptyMap() {
        tvEmpty.setVisibility(View.VISIBLE);
        // An empty list clears any cards still shown from an earlier load.
        mAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void openSaveMap() {
        cbSaveMap.setChecked(true);
    }

    @Override
    public void closeSaveMap() {
        cbSaveMap.setChecked(false);
    }

    @Override
    public void onMultiMapSwitch(boolean isSwitch) {
        cbSaveMap.setChecked(isSwitch);
    }

    @Override
    public void onSaveMapSuccess() {
        showToast(R.string.laser_save_success);
    }

    @Override
    public void onSwitchMapSuccess() {
        showToast(R.string.laser_save_success);
        // The current map is fetched again, so onHistoryMapData moves the mark to the new map.
        mapLoader.load();
    }

    @Override
    public void onReplaceMapSuccess() {
        // Leaves replace mode, so the next tap on a card loads a map again.
        setState(MyMapListAdapter.LOAD_MAP);
        showToast(R.string.laser_save_success);
    }

    @Override
    public void onEditMapNameSuccess() {
        showToast(R.string.laser_save_success);
    }

    @Override
    public void onDeleteMapSuccess() {
        // Leaves delete mode, so the next tap on a card loads a map again.
        setState(MyMapListAdapter.LOAD_MAP);
        showToast(R.string.laser_save_success);
    }
}
