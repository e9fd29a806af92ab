/*
 * Shows the add-robot screen, whose add button opens StepTo1Activity with the "ModelData" bundle
 * received in the intent. initViewEvent registers the activity with the default EventBus and
 * onDestroy unregisters it, so any FinishActivityBean event closes the screen. The back key closes
 * it only when a bundle arrived. The FLAG key and step constants are shared with other screens;
 * AddDevieActivity puts FLAG with AP_STEP into the bundle it sends.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IUserView;
import com.ls.conga1990.presenter.UserPresenter;
import com.ls.conga1990.widget.RegularTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 添加设备
 */

public class AddRobotActivity extends BaseActivity implements IUserView {

    public static final String FLAG = "flag";
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.btn_add)
    RegularTextView btnAdd;
    private UserPresenter userPresenter;
    private Bundle bundle;
    public static final String BLUETOOTH_STEP = "bluetooth_step";
    public static final String AP_STEP = "ap_step";
    public static final String EZ_STEP = "ez_step";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_robot;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // May be null, which makes onBackPressed ignore the back key.
        bundle = getIntent().getBundleExtra("ModelData");
        userPresenter = new UserPresenter();
        userPresenter.bindingView(this, this);
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // Registration here must be matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        titlebar.setLeftOnClickListener(v -> finishActivity());
        titlebar.setRightOnClickListener(v -> startHelp());
        btnAdd.setOnClickListener(v -> NavigationManager.startActivity(this, StepTo1Activity.class, bundle));
    }

    /**
     * Delivered on the main thread, so finishing the screen runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean finsh) {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so with a null bundle a back press does nothing.
        if (bundle != null) {
            finishActivity();
        }
    }

    @Override
    public void showDialog() {
        // Shows the logging-out text, and the second argument is passed as true.
        showWaitingDialog(R.string.logouting, true);
    }

    @Override
    public void hideDialog() {
        dismissWaitingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        userPresenter.unbundlingView();
    }
}
