/*
 * Runs Wi-Fi pairing for a robot through the Tuya SDK and shows its progress as three list rows
 * and a pair of images. The "flag" in the "ModelData" bundle picks EZ, AP or Bluetooth multi-mode
 * pairing, and stepRobot starts that pairing alongside a countdown timer. The timer and the SDK's
 * "device_find" step both move the shared currentProgress field forward, and updateState draws the
 * stage it holds. Every SDK callback ends in stepSuccess or stepError, which mark row 2, wait one
 * second, open the next screen and finish. initViewData reads the bundle that initContentView
 * stores, so initContentView must run first.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.ConnRobotAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.ConnRobotBean;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.http.submitequipment.SubmitEquipmentRequest;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.DateUtils;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.widget.CommonDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.IBleActivatorListener;
import com.tuya.smart.sdk.api.IMultiModeActivator;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.BleActivatorBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * 连接机器状态
 *
 */

public class StepTo6Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    /**
     * List of three progress rows; updateState, stepSuccess and stepError address them by index 0,
     * 1 and 2.
     */
    ConnRobotAdapter robotAdapter;
    @BindView(R.id.rv_conn)
    RecyclerView rvConn;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private String wifiName;
    private String wifiPwd;
    private String token;
    private String type;
    Bundle bundle;
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds, used both as the EZ/AP SDK timeout and as the length of the progress countdown.
     */
    private int outTime = 90;

    /**
     * Stage shown on screen: -1 before any stage, then 0, 1 or 2. The timer only advances it from
     * the exact previous value, so it never moves backwards.
     */
    private int currentProgress = -1;
    /**
     * Set only by the EZ and AP paths, so it stays null during Bluetooth pairing, and the null
     * checks below depend on that.
     */
    private ITuyaActivator mTuyaActivator;
    private int bluetoothType;

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(this);
        // Stored for later steps: initViewData reads the Wi-Fi fields from it, and both result
        // screens receive it.
        bundle = getIntent().getBundleExtra("ModelData");
        // A missing flag defaults to "ez_step" here and gives the step 6 title. Any flag other
        // than ez_step or ap_step gives the Bluetooth step 7 title.
        if (bundle.getString("flag", "ez_step").equals("ez_step") || bundle.getString("flag", "ez_step").equals("ap_step")) {
            titlebar.setTitle(String.format(getResources().getString(R.string.step), "6"));
        } else
            titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "7"));
        // A blueToWifi value of "1" forces the Bluetooth title, even when the flag chose step 6.
        if (bundle.getString("blueToWifi", "0") != null && bundle.getString("blueToWifi", "0").equals("1")) {
            titlebar.setTitle(String.format(getResources().getString(R.string.step_bluetooth), "7"));
        }
        titlebar.setLeftOnClickListener((v) -> {
            onBack();
        });
        titlebar.setRightOnClickListener((v) -> {
            //帮助
            startHelp();

        });
    }

    /**
     * Asks the user to confirm before leaving. On confirm it stops the EZ/AP activator if one
     * exists, and onDestroy releases the multi-mode activator and the timer.
     */
    private void onBack() {
        new CommonDialog(this).setTitleText(getString(R.string.cancel_wifi_conn))
                .setConfirmText(getString(R.string.confirm))
                .setOnDialogClickListener(() -> {
                    if (mTuyaActivator != null) {
                        mTuyaActivator.stop();
                    }
                    finishActivity();

                }).showDialog();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_step_to5;
    }

    @Override
    public void initViewData() {
        super.initViewData();
        robotAdapter = new ConnRobotAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvConn.setLayoutManager(layoutManager);
        rvConn.setAdapter(robotAdapter);
        // Fills the three rows that the progress code indexes, so it must run before the timer's
        // first tick calls updateState.
        robotAdapter.setNewData(new ConnRobotBean().getConnRobotList(this));
        wifiName = bundle.getString("wifiName");
        wifiPwd = bundle.getString("wifiPwd");
        // The default differs from the title check in initContentView. With no flag, the title
        // reads step 6 and AP pairing runs.
        type = bundle.getString("flag", "ap_step");
        token = bundle.getString("token");
        bluetoothType = bundle.getInt("bluetoothType", 3);

    }

    @Override
    public void initViewEvent() {
        stepRobot();
    }

    /**
     * The timer starts before pairing, so the rows animate while the SDK works, and a real
     * "device_find" step can jump ahead of them.
     */
    private void stepRobot() {
        startProgressCountDownTimer();
        // Any flag that is neither "ez_step" nor "bluetooth_step" falls through to AP pairing.
        if (type.equals("ez_step")) {
            setNetWorkByEZ(token);
        } else if (type.equals("bluetooth_step")) {
            setBluetoothNetwork(token);
        } else {
            setNetWorkByAP(token);
        }
    }

    /**
     * Bluetooth multi-mode activator. It is non-null only after setBluetoothNetwork, and onDestroy
     * stops it by the scanned device's uuid.
     */
    private IMultiModeActivator iMultiModeActivator;

    /**
     * EZ-mode pairing through the multi activator. The router credentials and the token come from
     * the bundle, and the SDK timeout is outTime seconds.
     */
    private void setNetWorkByEZ(String token) {
        // 开始配网
        Log.i("EZ_STEP", "开始配网");
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Log.i("EZ_STEP", "进度:" + errorMsg);
                        stepError();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        stepSuccess(devResp);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        Log.i("EZ_PROGRESS", "进度:" + step + "--" + data.toString());
                        // Only the "device_find" step changes the UI, and it jumps straight to
                        // stage 2.
                        onStepBind(step);
                    }
                }));
        mTuyaActivator.start();
    }

    /**
     * AP-mode pairing. It matches the EZ path except that it uses newActivator with TY_AP.
     */
    private void setNetWorkByAP(String token) {
        // 开始配网
        Log.i("EZ_STEP", "token received");
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        stepError();
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        stepSuccess(devResp);
                    }

                    @Override
                    public void onStep(String step, Object data) {
                        Log.i("EZ_STEP", "进度:" + step);
                        onStepBind(step);
                    }
                }));
        mTuyaActivator.start();
    }

    /**
     * Pairs a Bluetooth-only device into Constant.homeId, using the device last scanned and held
     * by DeviceManager. It sends no Wi-Fi credentials.
     */
    public void setBluetoothNew() {
        BleActivatorBean bleActivatorBean = new BleActivatorBean();
        bleActivatorBean.homeId = Constant.homeId;
        bleActivatorBean.deviceType = DeviceManager.getInstance().getScanDeviceBean().getDeviceType();
        bleActivatorBean.uuid = DeviceManager.getInstance().getScanDeviceBean().getUuid();
        bleActivatorBean.address = DeviceManager.getInstance().getScanDeviceBean().getAddress();
        bleActivatorBean.productId = DeviceManager.getInstance().getScanDeviceBean().getProductId();
        bleActivatorBean.isShare = false;

        TuyaHomeSdk.getActivator().newBleActivator()
                .startActivator(bleActivatorBean, new IBleActivatorListener() {
                    @Override
                    public void onSuccess(DeviceBean deviceBean) {
                        LogUtil.e("BLE_STEP", "成功了11");
                        // Moves the UI to stage 2 first, so rows 0 and 1 show status 2 before
                        // stepSuccess sets row 2.
                        onStepBind("device_find");
                        stepSuccess(deviceBean);

                    }

                    @Override
                    public void onFailure(int i, String s, Object o) {
                        Log.d("BLE_STEP", i + "," + "," + "," + "," + s);
                        stepError();
                    }
                });
    }

    /**
     * Bluetooth-to-Wi-Fi pairing of the scanned device, sending the router name, the password and
     * the token.
     */
    public void setBluetoothNetwork(String token) {
        Log.d("BLE_STEP", "start multi mode activator");
        MultiModeActivatorBean multiModeActivatorBean = new MultiModeActivatorBean();
        multiModeActivatorBean.deviceType = DeviceManager.getInstance().getScanDeviceBean().getDeviceType();
        multiModeActivatorBean.uuid = DeviceManager.getInstance().getScanDeviceBean().getUuid();
        multiModeActivatorBean.address = DeviceManager.getInstance().getScanDeviceBean().getAddress();
        multiModeActivatorBean.mac = DeviceManager.getInstance().getScanDeviceBean().getMac();
        multiModeActivatorBean.ssid = wifiName;
        multiModeActivatorBean.pwd = wifiPwd;
        multiModeActivatorBean.token = token;
        multiModeActivatorBean.homeId = Constant.homeId;
        // Both SDK timeouts are fixed at 120000 and are not derived from outTime. The 90-second
        // progress timer can end while the SDK is still pairing, and because onFinish is empty the
        // rows then just stop advancing.
        multiModeActivatorBean.timeout = 120000;
        multiModeActivatorBean.phase1Timeout = 120000;

        iMultiModeActivator = TuyaHomeSdk.getActivator().newMultiModeActivator();
        iMultiModeActivator.startActivator(multiModeActivatorBean, new IMultiModeActivatorListener() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                LogUtil.e("BLE_STEP", "成功了22");
                onStepBind("device_find");
                stepSuccess(deviceBean);
            }

            @Override
            public void onFailure(int i, String s, Object o) {
                LogUtil.e("BLE_STEP", i + "," + "," + s);
                stepError();
            }
        });

    }

    /**
     * Any step other than "device_find" is ignored. That step sets stage 2 whatever the current
     * stage is.
     */
    private void onStepBind(String step) {
        if ("device_find".equals(step)) {
            currentProgress = 2;
            updateState();
        }
    }

    /**
     * Stops the EZ/AP activator, marks the last row with status 3, and after one second opens
     * SetNetFailActivity with the same bundle. It then clears the activity stack through DateUtils
     * and closes this screen.
     */
    private void stepError() {
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
        }
        // Row 2 is the final stage; a failure is shown there with status 3 and a success with
        // status 2.
        robotAdapter.getData().get(2).setStatus(3);
        robotAdapter.notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            NavigationManager.startActivity(StepTo6Activity.this, SetNetFailActivity.class, bundle);
            //关闭
            DateUtils.removeAllActivity();
            finishActivity();
        }, 1000);
    }

    /**
     * Stores the paired device, submits its id to the equipment request, marks row 2 with status
     * 2, and navigates after one second.
     */
    private void stepSuccess(DeviceBean deviceBean) {
        DeviceManager.setDevice(deviceBean);
        // Reports the newly paired robot to the maker's server.
        SubmitEquipmentRequest.getInstance().submitEquipment(this, deviceBean.getDevId(), null);
        robotAdapter.getData().get(2).setStatus(2);
        robotAdapter.notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            bindSuccess(deviceBean);
            ToastUtil.showSuccess(StepTo6Activity.this, getResources().getString(R.string.linked));
            // The id is read from Constant.deviceBean and not from the devResp parameter.
            bundle.putSerializable("devId", Constant.deviceBean.getDevId());
            // The stored flag defaults to true, so the first successful pairing opens
            // GuidePageActivity and clears the flag. Later pairings open HomeActivity with the
            // bundle that now carries devId.
            if (PrefUtil.getDefault().getBoolean("is_first", true)) {
                PrefUtil.getDefault().saveBoolean("is_first", false);
                Intent intent = new Intent(StepTo6Activity.this, GuidePageActivity.class);
                // This local bundle shadows the field, so the guide page gets only isFrom=welcome
                // and none of the pairing data.
                Bundle bundle = new Bundle();
                bundle.putString("isFrom", "welcome");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                NavigationManager.startActivity(StepTo6Activity.this, HomeActivity.class, bundle);
            }
            finishActivity();
        }, 1000);
    }

    /**
     * Posts three events: a FinishActivityBean for screens listening on EventBus, a RefreshBean
     * for the new device with the selected-home and refresh flags set, and a RobotsBean.
     */
    private void bindSuccess(DeviceBean deviceBean) {
        EventBus.getDefault().post(new FinishActivityBean());
        RefreshBean refreshBean = new RefreshBean(deviceBean).setSelectedHome(true).setRefresh(true);
        EventBus.getDefault().post(refreshBean);
        RobotsBean robotsBean = new RobotsBean();
        EventBus.getDefault().post(robotsBean);
    }

    /**
     * Releases every pairing resource that may exist: the EZ/AP activator, the progress timer and
     * the multi-mode activator.
     */
    @Override
    protected void onDestroy() {
        if (null != mTuyaActivator) {
            mTuyaActivator.onDestroy();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (iMultiModeActivator != null) {
            iMultiModeActivator.stopActivator(DeviceManager.getInstance().getScanDeviceBean().getUuid());
        }
        super.onDestroy();
    }

    /**
     * Cancels any earlier timer first, so a repeated call never leaves two timers changing
     * currentProgress.
     */
    private void startProgressCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs 90 × 1000 = 90000 ms and ticks once a second.
        mCountDownTimer = new CountDownTimer(outTime * 1000, 1000) {// 配网超时倒计时

            @Override
            public void onTick(long l) {
                // Elapsed whole seconds. For example, at l = 83500, 83500 / 1000 = 83 and 90 − 83
                // = 7.
                int timer = (int) ((outTime - (l / 1000)));

                LogUtil.e("mCountDownTimer", timer + "----" + currentProgress);
                // Stage 0 during the first five seconds, and only from the initial -1.
                if (timer <= 5 && currentProgress == -1) {
                    currentProgress = 0;
                    updateState();
                    LogUtil.e("mCountDownTimer", "我进来了1");
                }
                // Stage 1 in seconds 6 to 10, and only if stage 0 was reached. If those ticks pass
                // while currentProgress is still -1, the later stages are never reached from the
                // timer.
                if (timer <= 10 && timer > 5 && currentProgress == 0) {
                    currentProgress = 1;
                    updateState();
                    LogUtil.e("mCountDownTimer", "我进来了2");
                }
                // The timer <= outTime test always holds. For EZ/AP, stage 2 comes at the first
                // tick past 25 s, for example at 26 s; for other modes it comes past 15 s.
                if (type.equals("ez_step") || type.equals("ap_step")) {
                    if (timer <= outTime && timer > 25) {
                        if (currentProgress == 1) {
                            currentProgress = 2;
                            updateState();
                            LogUtil.e("mCountDownTimer", "我进来了3");
                        }
                    }
                } else {
                    if (timer <= outTime && timer > 15) {
                        if (currentProgress == 1) {
                            currentProgress = 2;
                            updateState();
                            LogUtil.e("mCountDownTimer", "我进来了3");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        mCountDownTimer.start();
    }

    /**
     * For each stage it marks earlier rows with status 2 and the current row with status 1, then
     * swaps the two images. A value outside 0 to 2, such as -1, only refreshes the list.
     */
    public void updateState() {
        switch (currentProgress) {

            case 0:
                ivLeft.setImageResource(R.drawable.img_app);
                ivRight.setImageResource(R.drawable.img_robot);
                robotAdapter.getData().get(0).setStatus(1);
                break;
            case 1:
                ivLeft.setImageResource(R.drawable.img_robot);
                ivRight.setImageResource(R.drawable.img_router);
                robotAdapter.getData().get(0).setStatus(2);
                robotAdapter.getData().get(1).setStatus(1);
                break;
            case 2:
                ivLeft.setImageResource(R.drawable.img_robot);
                ivRight.setImageResource(R.drawable.img_app);
                robotAdapter.getData().get(0).setStatus(2);
                robotAdapter.getData().get(1).setStatus(2);
                robotAdapter.getData().get(2).setStatus(1);
                break;
        }
        robotAdapter.notifyDataSetChanged();
    }
}
