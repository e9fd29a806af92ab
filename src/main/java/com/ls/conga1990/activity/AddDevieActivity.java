/*
 * Shows the addable device types in a two-column grid and, on a tap, starts the network setup flow
 * that fits the item's series. onCreate sets up the title bar, then builds the adapter and its
 * click handler, then fills the list and creates the PermissionManager. The handler reads
 * permissionManager only when a tap arrives, after onCreate has assigned it. Each tap first
 * requires GPS to be on. Gyroscope and random series then go to SetNetWorkStepActivity. Every
 * other series goes to StepTo1Activity with an AP_STEP bundle. Whether the phone reports a Wi-Fi
 * SSID decides between an explicit Intent carrying isFromDeviceFlag and a plain launch.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.AddDeviceAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.AddDeviceBean;
import com.ls.conga1990.easypermission.PermissionManager;
import com.ls.conga1990.manager.MyWifiManager;
import com.ls.conga1990.manager.NavigationManager;

import java.util.ArrayList;

public class AddDevieActivity extends BaseActivity{
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mStatusView)
    View mStatusView;
    private AddDeviceAdapter mDeviceAdapter;
    /**
     * The click handler reads this list by adapter position, so it must keep the order the adapter
     * shows.
     */
    private ArrayList<AddDeviceBean> deviceList = new ArrayList<>();
    private PermissionManager permissionManager;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        initAdapter();
        initDeviceList();
    }

    private void initDeviceList() {
        // The list is appended to, not replaced, and onCreate runs this only once, so no item is
        // listed twice.
        deviceList.addAll(new AddDeviceBean().getDeviceBeans());
        mDeviceAdapter.setNewData(deviceList);
        //监测GPS
        permissionManager = new PermissionManager(this);
    }

    private void initAdapter() {
        // Span count 2 lays the items out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mDeviceAdapter = new AddDeviceAdapter(this);
        recyclerView.setAdapter(mDeviceAdapter);
        mDeviceAdapter.setOnItemClickListener((parent, view, position) -> {
                // When GPS is off the handler opens the settings and stops, so the user must tap
                // the item again after enabling it.
                if (!permissionManager.isCheckGPSIsOpen()){
                    //需要开启GPS才能进行配网
                    permissionManager.startGPSSetting();
                    return;
                }
                //陀螺仪系列走这里
                if (AddDeviceBean.E_GYROSCOPE_SERIES.equals(deviceList.get(position).getSeries())||AddDeviceBean.E_RANDOM_SERIES.equals(deviceList.get(position).getSeries())){
                    //手机未连接wifi提示连接
                    if (TextUtils.isEmpty(MyWifiManager.getSSID(this))){
                        // The Wi-Fi step of the flow (StepTo5Activity) asks to connect the phone.
                        Intent intent = new Intent(this,SetNetWorkStepActivity.class);
                        // With no SSID this path passes isFromDeviceFlag as false, while the AP
                        // path below passes true.
                        intent.putExtra("isFromDeviceFlag",false);
                        startActivity(intent);
                    }else {
                        // Already on Wi-Fi: these series go to SetNetWorkStepActivity, and all
                        // other series go to StepTo1Activity in AP mode.
                        startActivity(SetNetWorkStepActivity.class);
                    }
                }else {
                    // Both AP branches send this bundle, with AddRobotActivity.FLAG set to
                    // AP_STEP.
                    Bundle bundle = new Bundle();
                    bundle.putString(AddRobotActivity.FLAG, AddRobotActivity.AP_STEP);
                    //手机未连接wifi提示连接
                    if (TextUtils.isEmpty(MyWifiManager.getSSID(this))){
                        Intent intent = new Intent(this,StepTo1Activity.class);
                        intent.putExtra("isFromDeviceFlag",true);
                        // On the Intent path the bundle sits under NavigationManager.MODEL_DATA,
                        // next to the boolean extra.
                        intent.putExtra(NavigationManager.MODEL_DATA, bundle);
                        startActivity(intent);
                    }else {
                        //启动AP步骤
                        NavigationManager.startActivity(this, StepTo1Activity.class, bundle);
                    }
                }
        });
    }
}
