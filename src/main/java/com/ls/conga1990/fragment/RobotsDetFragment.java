/*
 * Shows one device, taken from the navigation build's model, and leads to its settings, firmware,
 * consumables, sharing and deletion. initContentView reads the DeviceBean and draws its state.
 * initViewEvent wires the rows. onResume asks the OTA service for update status on every resume.
 * Shared devices take a separate path: no firmware or share rows, no OTA query, and deletion drops
 * the received share rather than the device. Rename results come back through onActivityResult,
 * and getDevice redraws and closes the screen.
 */
package com.ls.conga1990.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.ChooseNormalOrBluetoothActivity;
import com.ls.conga1990.activity.ConsumableActivity;
import com.ls.conga1990.activity.ShareDeviceActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RobotsDetFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set once from the build in initContentView. If it is null no state is drawn, but the click
     * handlers still read it.
     */
    DeviceBean deviceBean;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_name)
    RegularTextView tvName;
    @BindView(R.id.tv_connected)
    RegularTextView tvConnected;
    @BindView(R.id.tv_no_conect)
    RegularTextView tvNoConect;
    @BindView(R.id.ll_robot)
    LinearLayout llRobot;
    @BindView(R.id.rl_material_life)
    RelativeLayout rlMaterialLife;
    @BindView(R.id.rl_firmware)
    LinearLayout rlFirmware;
    @BindView(R.id.tv_delete_robot)
    RegularTextView tvDeleteRobot;
    @BindView(R.id.rl_general_settings)
    RelativeLayout rlGeneralSettings;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_update_describe)
    TextView tvUpdateDescribe;
    /**
     * Set to 1 when any OTA entry reports status 1. It is never reset here.
     */
    private int upgradeStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_robots_det;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // RobotsFragment puts the tapped DeviceBean in the build's model, together with the list
        // size.
        deviceBean = (DeviceBean) getBuild().getModel();
        if (deviceBean != null) {
            initConentState(deviceBean);
        }
    }

    /**
     * Online devices are drawn at full opacity and offline ones at 0.7. The labels then depend on
     * whether this device matches the stored "devId". A null stored id never matches, so
     * tvNoConect is shown.
     */
    private void initConentState(DeviceBean deviceBean) {
        tvName.setText(deviceBean.getName());
        if (deviceBean.getIsOnline()) {
            llRobot.setAlpha(1f);
            tvConnected.setText(getContext().getString(R.string.connected));
        } else {
            llRobot.setAlpha(0.7f);
            tvConnected.setText(getContext().getString(R.string.offline));
        }

        String devId = PrefUtil.getDefault().getString("devId", null);
        if (deviceBean.getDevId().equals(devId)) {
            tvConnected.setVisibility(View.VISIBLE);
            tvNoConect.setVisibility(View.GONE);
        } else {
            tvConnected.setVisibility(View.GONE);
            tvNoConect.setVisibility(View.VISIBLE);
        }
        // The size is RobotsFragment's device count. With exactly one device the title bar's right
        // icon is hidden.
        if (getBuild().getSize() == 1) {
            titlebar.setRightImageShow(false);
        }
        // Shared devices hide the firmware and share rows. getUpdateVersion skips them too.
        if (deviceBean.getIsShare()) {
            rlFirmware.setVisibility(View.GONE);
            rlShare.setVisibility(View.GONE);
        } else {
            rlFirmware.setVisibility(View.VISIBLE);
            rlShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.setRightOnClickListener(v -> addRobot());
        titlebar.setLeftOnClickListener(v -> NavigationManager.finishFragment(getBaseFragment()));
        rlGeneralSettings.setOnClickListener(this);
        rlMaterialLife.setOnClickListener(this);
        rlFirmware.setOnClickListener(this);
        llRobot.setOnClickListener(this);
        tvNoConect.setOnClickListener(this);
        tvDeleteRobot.setOnClickListener(this);
        // The share screen gets only the device id as the "devId" extra.
        rlShare.setOnClickListener(v -> startActivity(new Intent(getContext(), ShareDeviceActivity.class).putExtra("devId", deviceBean.getDevId())));
    }

    private void addRobot() {
        startActivity(new Intent(getContext(), ChooseNormalOrBluetoothActivity.class));
    }


    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_general_settings:
                GeneralSettingsFragment generalSettingsFragment = new GeneralSettingsFragment();
                // Each child screen gets a new build whose model is this same DeviceBean instance,
                // and replaces the content in fl_fragment.
                generalSettingsFragment.setBuild(new NavigationManager.Build().setModel(deviceBean));
                NavigationManager.startFragment(getBaseFragment(), generalSettingsFragment, R.id.fl_fragment);
                break;
            case R.id.rl_firmware:
                OTAUpdateFragment otaUpdateFragment = new OTAUpdateFragment();
                otaUpdateFragment.setBuild(new NavigationManager.Build().setModel(deviceBean));
                NavigationManager.startFragment(getBaseFragment(), otaUpdateFragment, R.id.fl_fragment);
                break;
            case R.id.rl_material_life:
                // Products listed in D800List open ConsumableActivity. The break inside the if
                // stops them from also opening MaterialLifeFragment.
                if (Constant.D800List.contains(deviceBean.getProductId())) {
                    startActivity(new Intent(getContext(), ConsumableActivity.class).putExtra("devId", deviceBean.getDevId()));
                    break;
                }
                MaterialLifeFragment materialLifeFragment = new MaterialLifeFragment();
                materialLifeFragment.setBuild(new NavigationManager.Build().setModel(deviceBean));
                NavigationManager.startFragment(getBaseFragment(), materialLifeFragment, R.id.fl_fragment);
                break;
            case R.id.tv_no_conect:
                // Makes this the current device and posts a RefreshBean so subscribers reload. The
                // labels are then redrawn from the stored devId.
                DeviceManager.setDevice(deviceBean);
                EventBus.getDefault().post(new RefreshBean(deviceBean).setSelectedHome(false).setRefresh(true));
                initConentState(deviceBean);
                break;
            case R.id.tv_delete_robot:
                deleteRobot();
                break;
        }
    }

    /**
     * Opens a confirmation dialog; cancel does nothing. Confirming shows a waiting dialog. An
     * owned device is removed from the account, and a shared one only has its received share
     * dropped. On success a RobotsBean is posted, which RobotsFragment handles by reloading its
     * list, and this screen is popped. On error the waiting dialog is dismissed and the message is
     * shown.
     */
    private void deleteRobot() {

        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.delete_robot_tips), new CommonDialog.OnClickListener() {
            @Override
            public void onClick() {
                showWaitingDialog("", true);

                if (!deviceBean.isShare) {
                    TuyaHomeSdk.newDeviceInstance(deviceBean.devId).removeDevice(new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            dismissWaitingDialog();
                            EventBus.getDefault().post(new RobotsBean());
                            NavigationManager.finishFragment(getBaseFragment());
                        }
                    });
                } else {
                    TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(
                            deviceBean.devId, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    dismissWaitingDialog();
                                    showOneToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    EventBus.getDefault().post(new RobotsBean());
                                    NavigationManager.finishFragment(getBaseFragment());
                                    dismissWaitingDialog();
                                }
                            });
                }
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.show();
    }

    @Override
    public void onActivityResult(NavigationManager.Build build) {
        if (TextUtils.equals("EditNameFragment", build.getFragmentId())) {
            // Only this screen's bean and title are updated here. RobotsFragment updates its own
            // list entry by devId.
            deviceBean.setName(build.getName());
            tvName.setText(build.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the firmware text is refreshed after returning from
        // OTAUpdateFragment.
        getUpdateVersion();
    }

    private void getUpdateVersion() {
        if (deviceBean != null && !deviceBean.getIsShare()) {
            TuyaHomeSdk.newOTAInstance(deviceBean.getDevId()).getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    // The null check covers a callback that arrives after the views are unbound.
                    // The list is used only when it has fewer than two entries or its second entry
                    // has a current version.
                    if (tvUpdateDescribe != null && (list.size() < 2 || list.get(1).getCurrentVersion() != null)) {
                        // Every entry overwrites the same text, so the last entry wins. For
                        // example, statuses [1, 0] first show new_firmware_version, then the
                        // second entry's version. upgradeStatus stays 1.
                        for (int i = 0; i < list.size(); i++) {
                            UpgradeInfoBean upgradeInfoBean = list.get(i);
                            if (upgradeInfoBean.getUpgradeStatus() == 1) {
                                upgradeStatus = upgradeInfoBean.getUpgradeStatus();
                                tvUpdateDescribe.setText(getResources().getString(R.string.new_firmware_version));
                            } else if (upgradeInfoBean.getUpgradeStatus() == 2) {
                                tvUpdateDescribe.setText(getResources().getString(R.string.ota_tips2));
                            } else {
                                // The fallback text is the current version of the entry being
                                // looped.
                                tvUpdateDescribe.setText(upgradeInfoBean.getCurrentVersion());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    showOneToast(error);
                }
            });
        }
    }

    @Override
    public void getDevice(DeviceBean deviceBean) {
        Log.e("DeviceBean", "我进来了");
        // Redraws the labels from the bean passed in, then pops this fragment.
        initConentState(deviceBean);
        NavigationManager.finishFragment(getBaseFragment());

    }
}
