/*
 * Shows the first screen of the pairing steps, where the user must tick a checkbox before Next
 * opens StepTo2Activity with the same "ModelData" bundle. The "flag" value picks the title: any
 * value other than "ez_step" or "ap_step" gives a Bluetooth title with the progress bar at 14. The
 * screen registers with EventBus and closes itself when a FinishActivityBean is posted, as
 * StepApActivity does after a successful pairing.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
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

public class StepTo1Activity extends BaseActivity {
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
        bundle = getIntent().getBundleExtra("ModelData");
        // A missing flag is treated as "ez_step".
        final String type = bundle.getString("flag", "ez_step");
        if (type.equals("ez_step") || type.equals("ap_step")) {
            titlebar.setTitle(String.format(getResources().getString(R.string.step), "1"));
        } else {
            titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "1"));
            progressBar.setProgress(14);
        }
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        EventBus.getDefault().register(this);

        cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> setButtonState(isChecked));

        btnNext.setOnClickListener(v -> NavigationManager.startActivity(this, StepTo2Activity.class, bundle));
        titlebar.setRightOnClickListener(v -> startHelp());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Unchecking fires the checkbox listener only if the box was checked, which dims and
            // disables Next again. The new bundle replaces the old one, so Next forwards it.
            cbChecked.setChecked(false);
            bundle = intent.getBundleExtra("ModelData");
        }

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_step_to1;
    }

    /**
     * Next stays at half alpha and disabled whenever the box is unchecked.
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
        // Matches the register call in initViewEvent, so the bus holds no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
