/*
 * Shows the second pairing step, built like StepTo1Activity: a ticked checkbox enables Next, which
 * opens StepTo3Activity with the same "ModelData" bundle. The title follows the "flag" value, with
 * the Bluetooth title and progress 28 for anything but "ez_step" or "ap_step". The screen
 * subscribes to FinishActivityBean and closes when one is posted, for example after StepApActivity
 * pairs a device.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.RegularTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepTo2Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.cb_checked)
    CheckBox cbChecked;
    @BindView(R.id.btn_next)
    RegularTextView btnNext;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    Bundle bundle;

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(this);
        // Unlike StepTo1Activity there is no onNewIntent here, so the bundle always comes from the
        // intent that started the screen.
        bundle = getIntent().getBundleExtra("ModelData");
        String type = bundle.getString("flag", "ez_step");
        if (type.equals("ez_step") || type.equals("ap_step")) {
            titlebar.setTitle(String.format(getResources().getString(R.string.step), "2"));
        } else {
            titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "2"));
            progressBar.setProgress(28);
        }


    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // Registered here and unregistered in onDestroy; the subscriber method runs on the main
        // thread.
        EventBus.getDefault().register(this);

        cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> setButtonState(isChecked));

        btnNext.setOnClickListener(v -> NavigationManager.startActivity(this, StepTo3Activity.class, bundle));
        titlebar.setRightOnClickListener(v -> startHelp());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_step_to22;
    }

    /**
     * Next stays dimmed and disabled until the checkbox is ticked.
     */
    public void setButtonState(boolean isEnabled) {
        if (isEnabled) {
            btnNext.setAlpha(1f);
        } else {
            btnNext.setAlpha(0.5f);
        }
        btnNext.setEnabled(isEnabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishActivityBean event) {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
