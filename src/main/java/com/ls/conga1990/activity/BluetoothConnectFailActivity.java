/*
 * Sends the user on after a failed Bluetooth pairing, and each choice ends this screen.
 * initContentView relabels the shared layout's two buttons. One click handler picks the route from
 * the view id: retry opens SearchBluetoothRobotActivity flagged BLUETOOTH_STEP, the other opens
 * StepTo1Activity flagged EZ_STEP. The flag goes under AddRobotActivity.FLAG.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.RegularTextView;

/**
 * Bluetooth pairing failed: try the Bluetooth search again, or pair over Wi-Fi (EZ) instead. It
 * shares SetNetFailActivity's layout.
 */
public class BluetoothConnectFailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.btn_try)
    RegularTextView btnTry;
    @BindView(R.id.btn_next)
    RegularTextView btnNext;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_net_fail;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(this);
        // The shared layout is relabelled here so its buttons name this flow's two choices.
        btnTry.setText(R.string.try_again);
        btnNext.setText(R.string.manually_conn_wifi);
    }

    @OnClick({R.id.btn_try, R.id.btn_next})
    public void onViewClicked(View view) {
        boolean isTry = view.getId() == R.id.btn_try;
        Bundle bundle = new Bundle();
        bundle.putString(AddRobotActivity.FLAG, isTry ? AddRobotActivity.BLUETOOTH_STEP : AddRobotActivity.EZ_STEP);
        NavigationManager.startActivity(this, isTry ? SearchBluetoothRobotActivity.class : StepTo1Activity.class, bundle);
        // Finishing after the next screen starts keeps this failure page out of the back stack.
        finishActivity();
    }
}
