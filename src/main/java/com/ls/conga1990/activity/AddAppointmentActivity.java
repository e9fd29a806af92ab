/*
 * The time picker runs in 24-hour mode. A tap on add builds the timer's action JSON, shows the
 * waiting dialog and posts the timer. An error closes the dialog and shows the message. A success
 * asks the presenter to read the appointments again, and its onDpUpdate callback shows the success
 * toast and closes the screen. The presenter and device instance live from initContentView until
 * onDestroy.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.presenter.ILaserAppointmentView;
import com.ls.conga1990.presenter.LaserAppointmentPresenter;
import com.tuya.smart.android.device.builder.TuyaTimerBuilder;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加预约 of a laser robot ("devId" extra): the picked time becomes a Tuya timer that switches
 * cleaning on (dp 101). The robot's appointment list is then read again through
 * LaserAppointmentPresenter, and the screen closes once the robot has answered.
 */
public class AddAppointmentActivity extends BaseActivity implements ILaserAppointmentView {

    @BindView(R.id.timepicker)
    TimePicker mTimePicker;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    private LaserAppointmentPresenter presenter;
    private ITuyaDevice mDevice;
    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_appointment;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // TitleBar already does this when its context is an activity, so this call only sets the
        // same behaviour again.
        mTitleBar.leftExit(this);
        mTimePicker.setIs24HourView(true);
        devId = getIntent().getStringExtra("devId");
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        presenter = new LaserAppointmentPresenter();
        presenter.bindingView(this, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and device instance made in initContentView.
        presenter.unbundlingView();
        mDevice.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.tv_add)
    public void onViewClick(View view) {
        Map<String, Object> actions = new HashMap<>();
        // Both parts are zero-padded, so 9:05 becomes "09:05".
        actions.put("time", String.format("%02d:%02d", mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute()));
        // Together with the time, the actions serialize to a JSON object such as
        // {"time":"09:05","dps":{"101":true}}, though the key order may vary.
        actions.put("dps", Collections.singletonMap("101", true));
        showDialog();
        TuyaHomeSdk.getTimerInstance().addTimer(new TuyaTimerBuilder.Builder()
                .taskName("task01")
                .devId(devId)
                .deviceType(TimerDeviceTypeEnum.DEVICE)
                .actions(JSON.toJSONString(actions))
                .loops("0000000")
                .aliasName("Plan")
                .status(1)
                .appPush(true)
                .build(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // On failure the dialog must be closed here, since no read follows.
                dismissDialog();
                showOneToast(error);
            }

            @Override
            public void onSuccess() {
                // The waiting dialog stays open while the presenter reads the appointment list
                // back.
                presenter.getDeviceAppointment(mDevice, LaserAppointmentPresenter.APPOINTMENT);
            }
        });
    }

    @Override
    public void onDpUpdate() {
        // The presenter calls this once the read-back answers, so the screen closes only after the
        // robot has replied.
        showOneToast(R.string.add_success);
        finishActivity();
    }

    @Override
    public void showDialog() {
        // An empty message with cancelable true, so the user can back out of the wait.
        showWaitingDialog("", true);
    }

    @Override
    public void dismissDialog() {
        dismissWaitingDialog();
    }
}
