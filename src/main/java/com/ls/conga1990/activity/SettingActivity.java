/*
 * Shows the app settings: a voice switch, about, language and logout. The voice switch is written
 * and read as the inverse of the device's do-not-disturb dp. initContentView asks for that dp with
 * sendDpList, and the reply comes back as an ESeriesDisturbSwitchBean over EventBus to
 * getDisturbSwitch. Toggling the switch pushes the inverted value with CommandUtils.pushCommand.
 * Logout runs through UserPresenter, which drives the waiting dialog through the IUserView
 * callbacks showDialog and hideDialog.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.ESeriesDisturbSwitchBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.presenter.IUserView;
import com.ls.conga1990.presenter.UserPresenter;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.VersionCodeUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置: the robot's voice (on while do-not-disturb is off, as GeneralSettingsFragment shows it),
 * about, language and logout.
 */
public class SettingActivity extends BaseActivity implements IUserView {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.switch_icon)
    SwitchButton mSwitchVoice;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;

    private UserPresenter userPresenter;
    private ITuyaDevice mDevice;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mTitleBar.leftExit(this);
        // Registered before the dp request below, so the reply event has a subscriber when it is
        // posted.
        EventBus.getDefault().register(this);
        userPresenter = new UserPresenter();
        userPresenter.bindingView(this, this);
        mDevice = TuyaHomeSdk.newDeviceInstance(DeviceManager.getInstance().getDevId());
        mSwitchVoice.setOnCheckedChangeListener((view, isChecked) -> {
            HashMap<String, Object> map = new HashMap<>();
            // The inverted value goes to the device: turning voice on sends false for
            // do-not-disturb.
            map.put(Constant.commandMap.get("DISTURB_SWITCH").getDp(), !isChecked);
            CommandUtils.pushCommand(this, mDevice, map);
        });
        // Asks the device for its current do-not-disturb value; the answer lands in
        // getDisturbSwitch.
        CommandUtils.sendDpList(mDevice, Constant.commandMap.get("DISTURB_SWITCH").getDp());
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration, the presenter binding and the device instance made in
        // initContentView.
        EventBus.getDefault().unregister(this);
        userPresenter.unbundlingView();
        mDevice.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDisturbSwitch(ESeriesDisturbSwitchBean bean) {
        // isOpen true, meaning disturb is on, shows voice as off.
        mSwitchVoice.setChecked(!bean.isOpen);
    }

    @OnClick({R.id.tv_logout, R.id.layout_about, R.id.layout_language})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                new CommonDialog(this)
                        .setTitleText(getString(R.string.log_out_hint))
                        .setConfirmText(getString(R.string.yes_log_out))
                        .setOnDialogClickListener(() -> userPresenter.logout())
                        .showDialog();
                break;
            case R.id.layout_about:
                new CommonDialog(this)
                        .setTitleText(getString(R.string.app_name))
                        .setHintText(VersionCodeUtils.packageCode(this))
                        .hideCancelBtn()
                        .showDialog();
                break;
            case R.id.layout_language:
                // The app follows the system language; BaseActivity restarts it when that changes.
                startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
                break;
        }
    }

    @Override
    public void showDialog() {
        showWaitingDialog(R.string.logouting, true);
    }

    @Override
    public void hideDialog() {
        dismissWaitingDialog();
    }
}
