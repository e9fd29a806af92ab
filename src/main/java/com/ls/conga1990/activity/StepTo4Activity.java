/*
 * Shows step 4 of the setup flow. The user confirms a checkbox, and the next button opens
 * StepTo5Activity with the unchanged "ModelData" bundle. initContentView sets the title and
 * progress from the bundle's flag. initViewEvent wires the controls, picks the step image and
 * builds the tip text, in which "+" characters from a string resource are replaced by 18 dp home
 * and standby icons. The activity registers with the default EventBus when its content is
 * initialised, closes on a FinishActivityBean, and unregisters in onDestroy.
 */
package com.ls.conga1990.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.CenterSpaceImageSpan;
import com.ls.conga1990.widget.RegularTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepTo4Activity extends BaseActivity {
	@BindView(R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.cb_checked)
	CheckBox cbChecked;
	@BindView(R.id.btn_next)
	RegularTextView btnNext;
	@BindView(R.id.tv_tips)
	RegularTextView tvTips;
	@BindView(R.id.iv_step)
	ImageView ivStep;
	@BindView(R.id.tv_hint)
	RegularTextView tvHint;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	Bundle bundle;

	@Override
	protected void initContentView() {
		super.initContentView();
		// Registers here, not in initViewEvent. The matching unregister is in onDestroy.
		EventBus.getDefault().register(this);
		titlebar.leftExit(this);
		bundle = getIntent().getBundleExtra("ModelData");

		// With no flag, this check treats the flow as "ez_step". A "bluetooth_step" or other flag
		// shows the Bluetooth title with progress 56.
		if (bundle.getString("flag", "ez_step").equals("ez_step") ||
				bundle.getString("flag", "ez_step").equals("ap_step")) {
			titlebar.setTitle(String.format(getResources().getString(R.string.step), "4"));
		} else {
			titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "4"));
			progressBar.setProgress(56);
		}
	}

	@Override
	public void initViewEvent() {
		super.initViewEvent();

		cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> {
			setButtonState(isChecked);
		});

		btnNext.setOnClickListener(v -> {
			NavigationManager.startActivity(StepTo4Activity.this, StepTo5Activity.class, bundle);
		});
		titlebar.setRightOnClickListener(v -> {
			startHelp();
		});

		// These checks fall back to "ap_step" instead. So with no flag the title follows the ez
		// rule while the tip, image and hint follow the AP branch.
		boolean isEzStep = bundle.getString("flag", "ap_step").equals("ez_step");
		boolean isBluetooth = bundle.getString("flag", "ap_step").equals("bluetooth_step");
		String text;

		// The tip text holds a "+" where the icons are drawn
		if (isEzStep || isBluetooth) {
			text = getResources().getString(R.string.step_tile_3);
		} else {
			text = getResources().getString(R.string.step_ap_tile_3);
		}
		// The resource must contain at least one "+", or arr[1] is out of range. Only the text
		// between the first and the second "+" becomes end.
		String[] arr = text.split("\\+");
		String start = arr[0];
		String end = arr[1];
		// The three-character placeholder replaces the single "+" so that separate spans can be
		// attached at fixed offsets.
		String separator = "+++";

		// Both drawables need bounds before an image span can draw them. Each is an 18 dp square.
		Drawable drawableHome = getResources().getDrawable(R.drawable.ic_home);
		drawableHome.setBounds(0, 0, ScreenUtil.dp2px(this, 18),
				ScreenUtil.dp2px(this, 18));

		Drawable drawableStandby = getResources().getDrawable(R.drawable.ic_standby);
		drawableStandby.setBounds(0, 0, ScreenUtil.dp2px(this, 18),
				ScreenUtil.dp2px(this, 18));

		SpannableStringBuilder spannableStringBuilder;
		if (isEzStep || isBluetooth) {
			ivStep.setImageResource(R.drawable.img_step_to3);

			spannableStringBuilder = new SpannableStringBuilder(start + separator + end);
			// Standby icon over the first "+". For start "Press " it covers index 6 of "Press +++
			// now".
			CenterSpaceImageSpan centerHomeSpan = new CenterSpaceImageSpan(drawableStandby, ScreenUtil.dp2px(this, 4),
					ScreenUtil.dp2px(this, 4));
			spannableStringBuilder.setSpan(centerHomeSpan, start.length(), start.length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			CenterSpaceImageSpan centerSpaceImageSpan = new CenterSpaceImageSpan(drawableHome, ScreenUtil.dp2px(this, 4),
					ScreenUtil.dp2px(this, 4));
			// Home icon over the third "+" (index 8 in the example). The middle "+" at index 7 has
			// no span and stays visible as text.
			spannableStringBuilder.setSpan(centerSpaceImageSpan, start.length() + 2, start.length() + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {

			tvHint.setText(getResources().getString(R.string.step_ap_hint_3));
			ivStep.setImageResource(R.drawable.img_step_to3_1);

			spannableStringBuilder = new SpannableStringBuilder(start + separator + end);
			CenterSpaceImageSpan centerSpaceImageSpan = new CenterSpaceImageSpan(drawableHome, ScreenUtil.dp2px(this, 4),
					ScreenUtil.dp2px(this, 4));
			// In the AP branch one home icon covers all three placeholder characters, indices 6 to
			// 9 in the example.
			spannableStringBuilder.setSpan(centerSpaceImageSpan, start.length(), start.length() + separator.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		tvTips.setText(spannableStringBuilder);

	}

	public void setButtonState(boolean isEnabled) {
		if (isEnabled) {
			btnNext.setAlpha(1);
		} else {
			btnNext.setAlpha(0.5f);
		}
		btnNext.setEnabled(isEnabled);
	}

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
		// Uses the activity_step_to3 layout, which holds the tip, image and hint views bound
		// above.
		return R.layout.activity_step_to3;
	}
}
