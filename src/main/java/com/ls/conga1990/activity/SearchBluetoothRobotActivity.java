/*
 * Runs the Bluetooth scan step of device setup. It reads setup values from the "ModelData" bundle,
 * waits 1.5 s, then checks the default Bluetooth adapter: if it is on, a Tuya BLE scan starts,
 * otherwise BluetoothOpenActivity opens. Each scan result triggers a device-info lookup, and each
 * successful lookup adds a row to the list shown in the RecyclerView. A state-change receiver
 * starts the scan when Bluetooth turns on. Tapping a row stores that scan result and moves to
 * StepTo6Activity with flag "bluetooth_step"; the Wi-Fi link moves there with "ez_step". The
 * receiver, the EventBus subscription and the scan are all released in onDestroy.
 */
package com.ls.conga1990.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.SearchBluetoothAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.DateUtils;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.ConfigProductInfoBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索蓝牙界面
 */
public class SearchBluetoothRobotActivity extends BaseActivity {

    /**
     * These four view fields are filled by ButterKnife.bind in onCreate, which runs the lookups in
     * SearchBluetoothRobotActivity_ViewBinding.
     */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_go_wifi)
    RegularTextView tvGoWifi;

    /**
     * The Bundle received from the intent is changed in place (for example "flag" and
     * "blueToWifi") and then handed to the next screen, so whatever is put here travels forward.
     */
    private Bundle bundle;
    private String wifiName;
    private String wifiPwd;
    private String type;
    private String token;
    private SearchBluetoothAdapter adapter;
    /**
     * Parallel lists: index i in scanDeviceBeanList and index i in infoBeanList describe the same
     * device, because both are appended together in onSuccess.
     */
    private final List<ScanDeviceBean> scanDeviceBeanList = new ArrayList<ScanDeviceBean>();
    private final List<ConfigProductInfoBean> infoBeanList = new ArrayList<ConfigProductInfoBean>();

    private BluetoothListenerReceiver receiver;

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(this);
        // The caller must supply a "ModelData" bundle, because the reads below use it without a
        // null check.
        bundle = getIntent().getBundleExtra("ModelData");
        wifiName = bundle.getString("wifiName");
        wifiPwd = bundle.getString("wifiPwd");
        // When the key is absent, the type defaults to "ez_step".
        type = bundle.getString("flag", "ez_step");
        token = bundle.getString("token");
        // "6" fills the placeholder in the step_bluetooth string, so the title shows step 6.
        titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "6"));

        receiver = new BluetoothListenerReceiver();
        // Registered on mContext here and unregistered on the same context in onDestroy. Both
        // sides must stay on the same context object.
        mContext.registerReceiver(receiver, makeFilter());
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Needed so that finishActivity(FinishActivityBean) receives posted events; it is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new SearchBluetoothAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The Handler is created on the UI thread, so checkBlue runs on the main thread 1500 ms
        // after the views are set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkBlue();
            }
        }, 1500);
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, BaseViewHolder itemHolder, int position) {
                // position indexes scanDeviceBeanList, which lines up with the adapter rows
                // because the adapter shows infoBeanList, and both lists grow together.
                DeviceManager.getInstance().saveScanDeviceBean(scanDeviceBeanList.get(position));
                // Overwrites "flag" in the shared bundle so that StepTo6Activity takes the
                // Bluetooth path.
                bundle.putString("flag", "bluetooth_step");
                NavigationManager.startActivity(SearchBluetoothRobotActivity.this, StepTo6Activity.class, bundle);
                DateUtils.addActivity(SearchBluetoothRobotActivity.this);
            }
        });

        tvGoWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Wi-Fi fallback sets "ez_step" and marks "blueToWifi" as "1". Unlike a row
                // tap, it does not pass this activity to DateUtils.addActivity.
                bundle.putString("flag", "ez_step");
                bundle.putString("blueToWifi", "1");
                NavigationManager.startActivity(SearchBluetoothRobotActivity.this, StepTo6Activity.class, bundle);
            }
        });

        titlebar.setRightOnClickListener(view -> {
            startHelp();
        });
    }

    /**
     * 扫描设备
     */
    private void startSearch() {
        //最长6分钟的持续扫描
        LeScanSetting scanSetting = new LeScanSetting.Builder()
                .setTimeout(360000)
                .addScanType(ScanType.SINGLE)
                .build();
        // Every result starts its own device-info request, with no check for an address already
        // in the list.
        TuyaHomeSdk.getBleOperator().startLeScan(scanSetting, new TyBleScanResponse() {
            @Override
            public void onResult(ScanDeviceBean scanDeviceBean) {
                // Called once per advertisement the SDK reports during the scan. The address is
                // only logged; the lookup that follows uses the product id, the uuid and the MAC.
                Log.d("scanlog", scanDeviceBean.getAddress());
                //获取设备信息
                getDeviceInfo(scanDeviceBean);
            }
        });
    }

    /**
     * 获取设备信息
     */
    public void getDeviceInfo(ScanDeviceBean scanDeviceBean) {
        // Looks up product info by the product id, uuid and MAC from the scan. The callback
        // captures scanDeviceBean, so the matching scan result is stored only once its lookup
        // succeeds.
        TuyaHomeSdk.getActivatorInstance().getActivatorDeviceInfo(scanDeviceBean.getProductId(), scanDeviceBean.getUuid()
                , scanDeviceBean.getMac(), new ITuyaDataCallback<ConfigProductInfoBean>() {

                    @Override
                    public void onSuccess(ConfigProductInfoBean result) {
                        // The adapter is given the same list instance each time, which now holds
                        // all lookups that have succeeded so far. The scan result goes in at the
                        // same position, so a tapped row saves its own device.
                        scanDeviceBeanList.add(scanDeviceBean);
                        infoBeanList.add(result);
                        adapter.setNewData(infoBeanList);
                    }

                    // A failed lookup adds nothing to either list, so that device never appears as
                    // a row.
                    @Override
                    public void onError(String code, String error) {
                    }
                });
    }


    /**
     * 监听蓝牙
     */
    private IntentFilter makeFilter() {
        final IntentFilter fIntentFilter = new IntentFilter();
        // Only adapter on/off transitions are delivered to BluetoothListenerReceiver.
        fIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return fIntentFilter;
    }

    /**
     * 检查蓝牙
     */
    public void checkBlue() {
        // This local adapter hides the RecyclerView adapter field inside this method.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // null means the device has no Bluetooth, so a toast is shown and no scan starts.
        if (adapter != null) {
            if (adapter.isEnabled()) {
                startSearch();
            } else {
                // The flag is set before BluetoothOpenActivity opens. This activity stays open, so
                // its receiver can still start the scan once Bluetooth turns on.
                bundle.putString("flag", "bluetooth_step");
                NavigationManager.startActivity(SearchBluetoothRobotActivity.this, BluetoothOpenActivity.class, bundle);
            }
        } else {
            Toast.makeText(this, getString(R.string.connect_bluetooth_hint1), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_bluetooth_robot;
    }

    public class BluetoothListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra gives 0, which matches none of the STATE_* cases below, so
                    // nothing happens.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("scanlog2222", "onReceive---------蓝牙正在打开中");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Log.e("scanlog2222", "onReceive---------蓝牙已经打开");
                            // The only state that acts: each STATE_ON broadcast calls startSearch
                            // again. A scan can therefore start here as well as from checkBlue.
                            startSearch();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e("scanlog2222", "onReceive---------蓝牙正在关闭中");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Log.e("scanlog2222", "onReceive---------蓝牙已经关闭");
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * Static helper. It returns false when there is no adapter; otherwise it returns the result of
     * BluetoothAdapter.enable().
     */
    public static boolean turnOnBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.enable();
        }
        return false;
    }

    /**
     * EventBus calls this on the main thread whenever a FinishActivityBean is posted, and the call
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean event) {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; titlebar, recyclerview and tvGoWifi are used through these
        // bindings.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations are undone here: the receiver from initContentView and the EventBus
        // one from initViewData. A scan still running is stopped.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
        TuyaHomeSdk.getBleOperator().stopLeScan();
    }
}
