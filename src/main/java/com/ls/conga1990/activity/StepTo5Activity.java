/*
 * Shows step 5 of the setup flow, where the user enters or confirms the Wi-Fi name and password.
 * Saved name-to-password pairs are read from preferences under "WifiMap" when the content is set
 * up. On every resume, initWifi fills the name with the current SSID and the password from that
 * map. The next button is enabled only when a name is present and either a password is typed or
 * the checkbox is ticked. Pressing it requests an activator token for Constant.homeId. On success
 * it saves the pair, adds "wifiName", "wifiPwd" and "token" to the bundle and opens the step
 * chosen by the flag.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.manager.MyWifiManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepTo5Activity extends BaseActivity {

	@BindView(R.id.titlebar)
	TitleBar titlebar;
	@BindView(R.id.cb_checked)
	CheckBox cbChecked;
	@BindView(R.id.btn_next)
	RegularTextView btnNext;
	@BindView(R.id.tv_tips)
	RegularTextView tvTips;
	@BindView(R.id.layout_account)
	MyEditText layoutAccount;
	@BindView(R.id.layout_pwd)
	MyEditText layoutPwd;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	Bundle bundle;

	/**
	 * Set only in the token success callback, and copied into the bundle under "token".
	 */
	private String tuyaToken;

	/**
	 * Recomputed on each initWifi. It stays false when no SSID is available.
	 */
	private boolean is5gWifi;

	/**
	 * Maps each Wi-Fi name to its last used password. getWifiMap replaces this map with the stored
	 * history.
	 */
	private Map<String, String> wifiMap = new HashMap<>();

	@Override
	protected int getLayoutID() {
		return R.layout.activity_step_to4;
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		titlebar.leftExit(this);

		bundle = getIntent().getBundleExtra("ModelData");
		// A missing flag counts as "ez_step". Other flags get the Bluetooth title and a progress
		// of 70.
		if (bundle.getString("flag", "ez_step").equals("ez_step") ||
				bundle.getString("flag", "ez_step").equals("ap_step")) {
			titlebar.setTitle(String.format(getResources().getString(R.string.step), "5"));
		} else {
			progressBar.setProgress(70);
			titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "5"));
		}
		// Loads the history before onResume calls initWifi, which looks passwords up in it.
		getWifiMap();
	}

	@Override
	public void initViewEvent() {
		super.initViewEvent();
		EventBus.getDefault().register(this);
		cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> {
			// The same rule as the text watchers: a Wi-Fi name, and a password or the box checked.
			boolean state = !TextUtils.isEmpty(layoutAccount.getEditTextValue())
					&& (isChecked || !TextUtils.isEmpty(layoutPwd.getEditTextValue()));
			setButtonState(state);
		});
		btnNext.setOnClickListener(v -> {
			layoutAccount.clearState();
			layoutPwd.clearState();
			getTokenStartActivity();
		});
		layoutAccount.setOnTextWatcher(new MyEditText.OnTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Since && binds tighter than ||, this reads (name and password) or (name and
				// checkbox). A name is needed in both cases.
				setButtonState(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(layoutPwd.getEditTextValue()) ||
						!TextUtils.isEmpty(s.toString()) && cbChecked.isChecked());
			}

			@Override
			public void onClickInput() {
				// Tapping the name field opens the system Wi-Fi settings instead of editing the
				// field.
				MyWifiManager.startWifiSettings(StepTo5Activity.this);
			}
		});
		// Here s is the password text. An empty password still enables the button if a name exists
		// and the checkbox is ticked.
		layoutPwd.setOnTextWatcher((s, start, before, count) -> setButtonState(!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(layoutAccount.getEditTextValue()) ||
				!TextUtils.isEmpty(layoutAccount.getEditTextValue()) && cbChecked.isChecked()));
		titlebar.setRightOnClickListener(v -> {
			startHelp();
		});

	}

	/**
	 * Fetches an activator token, stores the Wi-Fi credentials in the bundle and opens the next step
	 */
	private void getTokenStartActivity() {
		// The stored JSON can parse to a null map. In that case the click does nothing and no
		// dialog is shown.
		if (wifiMap == null) {
			return;
		}
		showWaitingDialog(R.string.loading, true);
		TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
			@Override
			public void onSuccess(String s) {
				dismissWaitingDialog();
				tuyaToken = s;
				// Records the current pair. A name already in the map has its old password
				// replaced before the whole map is saved.
				wifiMap.put(layoutAccount.getEditTextValue(), layoutPwd.getEditTextValue());
				saveWifiMap(wifiMap);

				bundle.putString("wifiName", layoutAccount.getEditTextValue());
				bundle.putString("wifiPwd", layoutPwd.getEditTextValue());
				bundle.putString("token", tuyaToken);

				// A missing flag, or "ez_step", leads to StepTo6Activity. "bluetooth_step" leads
				// to SearchBluetoothRobotActivity, and any other flag to StepApActivity.
				if (bundle.getString("flag", "ez_step").equals("ez_step")) {
					NavigationManager.startActivity(StepTo5Activity.this, StepTo6Activity.class, bundle);
				} else if (bundle.getString("flag", "ez_step").equals("bluetooth_step")) {
					NavigationManager.startActivity(StepTo5Activity.this, SearchBluetoothRobotActivity.class, bundle);
				} else {
					NavigationManager.startActivity(StepTo5Activity.this, StepApActivity.class, bundle);
				}
				finishActivity();
				initWifi();
			}

			@Override
			public void onFailure(String s, String s1) {
				// A failure only dismisses the dialog. Nothing is saved and the user stays on this
				// step.
				dismissWaitingDialog();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the Wi-Fi settings picks up a newly joined
		// network.
		initWifi();
	}

	/**
	 * Mainly related to Wi-Fi initialization
	 */
	private void initWifi() {
		layoutAccount.clearState();
		is5gWifi = false;

		// Reads the SSID again for the field after checking that it is not empty.
		if (!TextUtils.isEmpty(MyWifiManager.getSSID(this))) {
			layoutAccount.setEditText(MyWifiManager.getSSID(this));
			is5gWifi = MyWifiManager.isWifi5G(StepTo5Activity.this);
		} else {
			// With no SSID, a dialog offers to open the Wi-Fi settings and the name field is
			// cleared.
			new CommonDialog(this).setTitleText(getString(R.string.no_connected_wifi))
					.setConfirmText(getString(R.string.conn_now))
					.setOnDialogClickListener(() -> MyWifiManager.startWifiSettings(StepTo5Activity.this)).showDialog();
			layoutAccount.setEditText("");
		}


		if (!TextUtils.isEmpty(layoutAccount.getEditTextValue())) {
			// Looks up the password saved for this name. The result is null when the name has no
			// entry.
			String pwd = wifiMap.get(layoutAccount.getEditTextValue());
			layoutPwd.setEditText(pwd);
		} else {
			layoutPwd.setEditText("");
		}
	}

	/**
	 * Guardar wifi history
	 */
	private void saveWifiMap(Map<String, String> map) {
		// Overwrites the whole stored history with the map serialised as JSON.
		String json = JSON.toJSONString(map);
		PrefUtil.getDefault().saveString("WifiMap", json);
	}

	/**
	 * Obtener wifi history
	 */
	private void getWifiMap() {
		String json = PrefUtil.getDefault().getString("WifiMap", "");
		// With no saved history, the map starts empty so that later lookups and puts work.
		if (TextUtils.isEmpty(json)) {
			wifiMap = new HashMap<>();
			return;
		}
		// The JSON is parsed into a plain HashMap, without a type check on the stored values.
		wifiMap = JSONObject.parseObject(json, HashMap.class);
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
	 * Closes this step when any FinishActivityBean is posted, on the main thread.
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
