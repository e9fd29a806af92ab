/*
 * Runs the last step of Wi-Fi pairing in AP mode. Once the phone is on a robot's own hotspot, it
 * starts a Tuya activator with the home network name, password and token carried in the
 * "ModelData" bundle. The check runs on each resume and on a tap of the Wi-Fi row; a tap while not
 * on such a hotspot opens the system Wi-Fi settings, and the resume that follows checks again. The
 * activator's callbacks lead either to SetNetFailActivity or, after the device is stored and
 * reported, to HomeActivity, and the bundle is passed on in both cases.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FinishActivityBean;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.http.submitequipment.SubmitEquipmentRequest;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.MyWifiManager;
import com.ls.conga1990.manager.NavigationManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import org.greenrobot.eventbus.EventBus;

public class StepApActivity extends BaseActivity {
    private static final String TAG = StepApActivity.class.getSimpleName();
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    Bundle bundle;
    private String wifiName;
    private String wifiPwd;
    private ITuyaActivator mTuyaActivator;
    private String type;
    private String token;
    private int outTime = 90;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.setTitle(String.format(getResources().getString(R.string.step), "5"));

        // getBundleExtra gives null when the extra is absent, and the reads below would then
        // throw, so every caller must supply "ModelData".
        bundle = getIntent().getBundleExtra("ModelData");
        wifiName = bundle.getString("wifiName");
        wifiPwd = bundle.getString("wifiPwd");
        // "ap_step" is used when the bundle has no "flag" entry.
        type = bundle.getString("flag", "ap_step");
        token = bundle.getString("token");
        titlebar.setRightOnClickListener(v -> startHelp());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing false means no settings screen is opened from here. Pairing starts only if the
        // phone is already on a matching hotspot, for example when the user returns from Wi-Fi
        // settings.
        judgeWifi(false);
    }

    @OnClick({R.id.ll_wifi_setting})
    public void onViewClick(View view) {
        if (view.getId() == R.id.ll_wifi_setting) {
            judgeWifi(true);
        }
    }

    private void judgeWifi(boolean b) {
        String ssid = MyWifiManager.getSSID(this);
        // A network counts as a robot hotspot only if its SSID starts with one of these prefixes,
        // and the match is case-sensitive.
        if (ssid.startsWith("Smart") || ssid.startsWith("KYVOL") || ssid.startsWith("Conga") || ssid.startsWith("Lydsto") || ssid.startsWith("Hydsto")) {
            setNetWorkByAP();
        } else {
            if (b) {
                // Reached only on a tap. The user switches networks there, and the onResume that
                // follows repeats the check.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }
    }

    /**
     * Ap配网
     */
    private void setNetWorkByAP() {
        this.showWaitingDialog(getResources().getString(R.string.linking_robot), false);
        Log.i("EZ_STEP", "token received");
        // A pairing already running (started on an earlier resume or tap) is released first.
        if (mTuyaActivator != null) {
            mTuyaActivator.onDestroy();
        }
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(
                new ActivatorBuilder()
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

    private void onStepBind(String s) {
        if (!"device_find".equals(s)) {
            "device_bind_success".equals(s);
        }
    }

    private void stepError() {
        dismissWaitingDialog();
        // The delay runs after the waiting dialog is dismissed. The fail screen gets the same
        // bundle, with its network name, password and token.
        new Handler().postDelayed(() -> {
            NavigationManager.startActivity(this, SetNetFailActivity.class, bundle);
            finishActivity();
        }, 1000);
    }

    private void stepSuccess(DeviceBean devResp) {
        dismissWaitingDialog();
        // Stored before the delayed navigation, so the device is already set when HomeActivity
        // starts.
        DeviceManager.setDevice(devResp);
        // Reports the newly paired robot to the maker's server.
        SubmitEquipmentRequest.getInstance().submitEquipment(this, devResp.getDevId(), null);
        new Handler().postDelayed(() -> {
            // Posting FinishActivityBean closes any earlier step screens still subscribed to it,
            // such as StepTo1Activity and StepTo2Activity, before HomeActivity opens.
            bindSuccess(devResp);
            ToastUtil.showSuccess(this, getResources().getString(R.string.linked));
            // The new device id is added to the forwarded bundle under "devId".
            bundle.putSerializable("devId", devResp.getDevId());
            NavigationManager.startActivity(this, HomeActivity.class, bundle);
            finishActivity();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Releases the activator if one was created, so no pairing keeps running after the screen
        // is gone.
        if (mTuyaActivator != null) {
            mTuyaActivator.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_step_ap;
    }



    private void bindSuccess(DeviceBean devResp) {
        EventBus.getDefault().post(new FinishActivityBean());
        // RefreshBean carries the new device with both flags set; it and RobotsBean go to whatever
        // subscribers are registered.
        EventBus.getDefault().post(new RefreshBean(devResp).setSelectedHome(true).setRefresh(true));
        EventBus.getDefault().post(new RobotsBean());
    }
}
