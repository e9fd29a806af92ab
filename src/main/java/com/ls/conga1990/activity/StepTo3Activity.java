/*
 * Shows step 3 of the setup flow, where the user must tick a confirmation checkbox before the next
 * button opens StepTo4Activity. The "ModelData" bundle from the incoming intent picks the title
 * wording and progress value. The same bundle is passed on unchanged. The activity closes itself
 * when a FinishActivityBean is posted on the default EventBus. It registers in initViewEvent and
 * unregisters in onDestroy.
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

public class StepTo3Activity extends BaseActivity {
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

		// Expects the caller to pass a "ModelData" bundle. This bundle is later handed on to the
		// next step.
		bundle = getIntent().getBundleExtra("ModelData");

		// A missing flag counts as "ez_step". Only "ez_step" and "ap_step" get the plain step
		// title. Any other flag, such as "bluetooth_step", gets the Bluetooth title and a progress
		// of 42.
		if (bundle.getString("flag", "ez_step").equals("ez_step") ||
				bundle.getString("flag", "ez_step").equals("ap_step")) {
			titlebar.setTitle(String.format(getResources().getString(R.string.step), "3"));
		} else {
			titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "3"));
			progressBar.setProgress(42);
		}
	}

	@Override
	public void initViewEvent() {
		super.initViewEvent();

		EventBus.getDefault().register(this);
		// The checkbox alone decides whether the next button is enabled.
		cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> {
			setButtonState(isChecked);
		});
		btnNext.setOnClickListener(v -> {
			NavigationManager.startActivity(StepTo3Activity.this, StepTo4Activity.class, bundle);
		});
		titlebar.setRightOnClickListener(v -> {
			startHelp();
		});
	}

	public void setButtonState(boolean isEnabled) {
		if (isEnabled) {
			btnNext.setAlpha(1);
		} else {
			btnNext.setAlpha(0.5f);
		}
		btnNext.setEnabled(isEnabled);
	}

	/**
	 * Runs on the main thread whenever any FinishActivityBean is posted, so one event can close
	 * several open step screens at once.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int getLayoutID() {
		// Reuses the activity_step_to2 layout, which holds the four bound views.
		return R.layout.activity_step_to2;
	}
}
