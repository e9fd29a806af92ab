/*
 * Screen shown when Bluetooth must be switched on during setup. It keeps the bundle passed in
 * under "ModelData". The next button adds a flag and a Bluetooth type to that bundle and opens
 * StepTo5Activity; the try button opens the system Bluetooth settings.
 */
package com.ls.conga1990.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.RegularTextView;

public class BluetoothOpenActivity extends BaseActivity {
    private Bundle bundle;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.btn_try)
    RegularTextView btnTry;
    @BindView(R.id.btn_next)
    RegularTextView btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here and reused on every next-button click, so the keys are put into this same
        // bundle object each time.
        bundle = this.getIntent().getBundleExtra("ModelData");
        titlebar.leftExit(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bluetooth_open;
    }


    @OnClick({R.id.btn_next, R.id.btn_try})
    public void onViewClicked(View view) {
        // Both buttons are routed to this one handler by the binding; the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.btn_next:
                bundle.putString("flag", "ez_step");  //快速配网页面
                bundle.putInt("bluetoothType", 4);
                NavigationManager.startActivity(this, StepTo5Activity.class, bundle);
                break;
            case R.id.btn_try:
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent); // 直接打开蓝牙设置
                break;
        }
    }


    /**
     * 打开蓝牙
     */
    public static boolean turnOnBluetooth() {
        //打开蓝牙,需要权限<uses-permission android:name="android.permission.BLUETOOTH_ADMIN"/>
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no default adapter, so the method reports false instead
        // of trying to enable it.
        if (bluetoothAdapter != null) {
            // enable() reports whether switching on could be started; it does not wait until the
            // adapter is on.
            return bluetoothAdapter.enable();
        }
        return false;
    }
}
