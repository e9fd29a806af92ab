/*
 * Failure screen of the network-setup flow. The "flag" from the "ModelData" bundle, which defaults
 * to "ap_step", decides both the button labels and where btn_next leads. btn_next switches the
 * flag between "ap_step" and "ez_step" and restarts at StepTo1Activity. btn_try returns to
 * ChooseNormalOrBluetoothActivity with the bundle unchanged. The connectivity test opens on top of
 * this screen. Clicks arrive through the bindings in SetNetFailActivity_ViewBinding.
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
 * 设置网络失败
 */
public class SetNetFailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_next)
    RegularTextView btnNext;
    @BindView(R.id.btn_try)
    RegularTextView btnTry;
    @BindView(R.id.tv_connectivity_test)
    RegularTextView tvConnectivityTest;

    Bundle bundle;

    String type;

    @Override
    protected void initContentView() {
        super.initContentView();
        mTitleBar.leftExit(this);
        bundle = getIntent().getBundleExtra("ModelData");
        // A missing flag counts as "ap_step". Any other value, such as "ez_step" or
        // "bluetooth_step", takes the else branch.
        type = bundle.getString("flag", "ap_step");
        if (type.equals("ap_step")) {
            btnTry.setText(getResources().getString(R.string.try_manually_again));
            btnNext.setText(getResources().getString(R.string.connect_automatically));
        } else {
            btnTry.setText(getResources().getString(R.string.try_again));
            btnNext.setText(getResources().getString(R.string.manually_conn_wifi));
        }
        // The right title-bar action opens help.
        mTitleBar.setRightOnClickListener(view -> {
            startHelp();
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_net_fail;
    }

    @OnClick({R.id.btn_try, R.id.btn_next,R.id.tv_connectivity_test})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Swaps the mode before restarting: for example, "ap_step" becomes "ez_step", and
                // anything else becomes "ap_step".
                if (type.equals("ap_step")) {
                    bundle.putString("flag", "ez_step");
                    NavigationManager.startActivity(this, StepTo1Activity.class, bundle);
                } else {
                    bundle.putString("flag", "ap_step");
                    NavigationManager.startActivity(this, StepTo1Activity.class, bundle);
                }
                // Both retry paths close this screen after starting the next one. The connectivity
                // test leaves it open underneath.
                finishActivity();
                break;
            case R.id.btn_try:
                // The bundle is passed on unchanged, so the current flag goes with it.
                NavigationManager.startActivity(this, ChooseNormalOrBluetoothActivity.class,bundle);
                finishActivity();
                break;
            case R.id.tv_connectivity_test:
                NavigationManager.startActivity(this, ConnectivityTestActivity.class, bundle);
                break;
        }
    }

}
