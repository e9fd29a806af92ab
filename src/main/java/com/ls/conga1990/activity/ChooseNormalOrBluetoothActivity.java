/*
 * Lets the user pick normal or Bluetooth network setup, and holds the steps the Bluetooth path
 * needs. Both choice rows open LinkingProcessNoticeActivity and differ only in the "flag" value,
 * "ez_step" or "bluetooth_step". checkPermission requests two location permissions with code 1001.
 * The result either closes the screen or goes on to checkBlue, which opens
 * SearchBluetoothRobotActivity once the adapter is on. From initViewData until onDestroy the
 * screen is subscribed to EventBus, so a posted FinishActivityBean makes it call finishActivity.
 */
package com.ls.conga1990.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseNormalOrBluetoothActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ll_robot_normal)
    LinearLayout llRobotNormal;
    @BindView(R.id.ll_robot_bluetooth)
    LinearLayout llRobotBluetooth;
    /**
     * Filled by checkPermission and turned into the array passed to the permission request.
     */
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void initContentView() {
        super.initContentView();
    }

    @Override
    public void initViewData() {
        super.initViewData();
        // Paired with the unregister in onDestroy, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_normal_or_bluetooth;
    }

    @OnClick({R.id.ll_robot_normal,R.id.ll_robot_bluetooth})
    public void onViewClicked(View view) {
        // Both rows share this handler; the view id decides which flag goes into the new bundle.
        switch (view.getId()) {
            case R.id.ll_robot_normal: //  正常配网
                Bundle bundle=new Bundle();
                bundle.putString("flag","ez_step");
                NavigationManager.startActivity(this, LinkingProcessNoticeActivity.class,bundle);
                break;
            case R.id.ll_robot_bluetooth: // 蓝牙配网
                Bundle bundle1=new Bundle();
                bundle1.putString("flag","bluetooth_step");
                NavigationManager.startActivity(this, LinkingProcessNoticeActivity.class,bundle1);
                break;
        }
    }

    /**
     * 校验权限
     */
    private void checkPermission() {
        mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (mPermissionList.size() > 0) {
            // The request code 1001 is the value onRequestPermissionsResult checks before reading
            // the grant results.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), 1001);
        }
    }

    /**
     * Only request code 1001 is inspected; any other code leaves isDenied false and goes on to
     * checkBlue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If grantResults is empty, as when the request is interrupted, isDenied stays false and
        // checkBlue still runs.
        boolean isDenied = false;
        if (1001 == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED. isDenied becomes true when any
                // permission is denied, and that closes the screen.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isDenied = true;
                    break;
                }
            }
        }
        if (isDenied) {
            finish();
            Log.e("DeviceConfigBleActivity", "onRequestPermissionsResult: denied");
        } else {
            checkBlue();
            Log.i("DeviceConfigBleActivity", "onRequestPermissionsResult: agree");
        }

    }

    /**
     * 判断蓝牙是否打开 蓝牙设置
     */
    public void checkBlue() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // There are three outcomes: adapter on, go straight to the search screen; adapter off, ask
        // first; no adapter, show a toast.
        if (bluetoothAdapter != null) { // 判断设备是否有蓝牙功能
            if (bluetoothAdapter.isEnabled()) { //蓝牙是否开启
                Bundle bundle=new Bundle();
                bundle.putString("flag","bluetooth_step");
                NavigationManager.startActivity(this, SearchBluetoothRobotActivity.class, bundle);
            } else {
                // The search screen opens from the dialog's confirm action, and only if
                // turnOnBluetooth reports success; otherwise the user stays here.
                new CommonDialog(this).setTitleText(getString(R.string.connect_bluetooth_hint))
                        .setConfirmText(getString(R.string.confirm))
                        .setOnDialogClickListener(() -> {
                            if (turnOnBluetooth()) { //开启蓝牙
                                Bundle bundle=new Bundle();
                                bundle.putString("flag","bluetooth_step");
                                NavigationManager.startActivity(this, SearchBluetoothRobotActivity.class, bundle);
                            }
                        }).showDialog();
            }
        } else {
            Toast.makeText(this, getString(R.string.connect_bluetooth_hint1), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 打开蓝牙
     */
    public static boolean turnOnBluetooth() {
        //打开蓝牙,需要权限
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // true means switching on has begun, not that the adapter is already on when the next
            // screen starts.
            return bluetoothAdapter.enable();
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Runs on the main thread, where closing the activity is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean bean) {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
