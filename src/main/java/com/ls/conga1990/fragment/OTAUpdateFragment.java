/*
 * Shows the current and offered firmware versions of a device's Wi-Fi and MCU modules and opens
 * the upgrade screen for either one. initContentView takes the DeviceBean from the navigation
 * model and calls getUpdateVersion, which asks a new OTA instance for upgrade info and fills both
 * rows from the callback. refreshDate, a main-thread EventBus subscriber for the OtaUpdateBean
 * that OTAFirmwareFragment posts after a successful upgrade, runs the same query again. Tapping an
 * enabled download icon passes that module's new version to OTAFirmwareFragment in an OTABean.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.OTABean;
import com.ls.conga1990.bean.OtaUpdateBean;
import com.ls.conga1990.manager.NavigationManager;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTAUpdateFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_wifi_version)
    TextView tvWifiVersion;
    @BindView(R.id.tv_new_wifi_version)
    TextView tvNewWifiVersion;
    @BindView(R.id.img_download_wifi)
    ImageView imgDownloadWifi;
    @BindView(R.id.tv_mcu_version)
    TextView tvMcuVersion;
    @BindView(R.id.tv_mcu_new_version)
    TextView tvMcuNewVersion;
    @BindView(R.id.img_download_mcu)
    ImageView imgDownloadMcu;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Both are set from the last info query and passed on by onViewClicked; mcuVersion is only
     * assigned when a new version exists and otherwise keeps its earlier value, while wifiVersion
     * is assigned even when it is null.
     */
    private String mcuVersion;
    private String wifiVersion;

    ITuyaOta iTuyaOta;
    private DeviceBean deviceBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ota_update;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
        // The cast throws ClassCastException if the navigation model is not a DeviceBean;
        // getUpdateVersion needs it for the device id.
        deviceBean = (DeviceBean) getBuild().getModel();
        getUpdateVersion();

    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDate(OtaUpdateBean otaUpdateBean) {
        // 如果升级成功
        getUpdateVersion();

    }

    private void getUpdateVersion() {
        // The field holds the latest OTA instance, which onDestroyUnbindView releases. The one
        // before it is released here.
        if (iTuyaOta != null) {
            iTuyaOta.onDestroy();
        }
        iTuyaOta = TuyaHomeSdk.newOTAInstance(deviceBean.getDevId());
        iTuyaOta.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                // Position decides the module: index 0 is shown as Wi-Fi, index 1 as MCU, and any
                // further entries are ignored. Nothing is updated when there is an entry 1 without
                // a current version.
                if (upgradeInfoBeans.size() < 2 || upgradeInfoBeans.get(1).getCurrentVersion() != null) {
                    // A list with one entry passes the size test and fills only the Wi-Fi row,
                    // leaving the MCU views as laid out.
                    for (int i = 0; i < upgradeInfoBeans.size(); i++) {


                        UpgradeInfoBean infoBean = upgradeInfoBeans.get(i);
                        if (i == 0) {  // wifi版本
                            wifiVersion = infoBean.getVersion();
                            if (infoBean.getVersion() != null) {
                                // For a new version 1.0.5 this reads the Nueva_version_disponible
                                // text, a space, then 1.0.5; the MCU row joins them with a colon
                                // instead.
                                tvNewWifiVersion.setText(getString(R.string.Nueva_version_disponible) + " " + upgradeInfoBeans.get(i).getVersion());
                                imgDownloadWifi.setImageResource(R.drawable.icon_download);
                                // Nothing in this code hides tvTips again, so once one query shows
                                // it, it stays visible through later queries.
                                tvTips.setVisibility(View.VISIBLE);
                                // Butter Knife's listener made the icon clickable at bind time;
                                // turning clickable off in the else branch stops taps from
                                // reaching onViewClicked while no update is offered.
                                imgDownloadWifi.setClickable(true);
                            } else {
                                tvNewWifiVersion.setText(getString(R.string.Not_available_updates));
                                imgDownloadWifi.setImageResource(R.drawable.ic_download_not);
                                imgDownloadWifi.setClickable(false);
                            }
                            tvWifiVersion.setText(getString(R.string.WiFi_version) + " " + infoBean.getCurrentVersion());
                        } else if (i == 1) { // mcu版本
                            if (infoBean.getVersion() != null) {
                                mcuVersion = infoBean.getVersion();
                                tvMcuNewVersion.setText(getString(R.string.Nueva_version_disponible) + ":" + mcuVersion);
                                imgDownloadMcu.setImageResource(R.drawable.icon_download);
                                tvTips.setVisibility(View.VISIBLE);
                                imgDownloadMcu.setClickable(true);
                            } else {
                                tvMcuNewVersion.setText(getString(R.string.Not_available_updates));
                                imgDownloadMcu.setImageResource(R.drawable.ic_download_not);
                                imgDownloadMcu.setClickable(false);
                            }
                            tvMcuVersion.setText(getString(R.string.MCU_version) + ":" + infoBean.getCurrentVersion());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                // Only the error text is shown; the rows keep what the previous query set.
                showOneToast(error);
            }
        });
    }

    @OnClick({R.id.img_download_mcu, R.id.img_download_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_download_wifi:
            // Both icons open the same firmware screen, with the target version of the module
            // tapped.
            case R.id.img_download_mcu:

                OTABean otaBean = new OTABean();
                // wifiVersion is set together with the Wi-Fi row's clickable state, so the Wi-Fi
                // icon can only be tapped while it holds a non-null version.
                otaBean.setMcuVersion(view.getId() == R.id.img_download_wifi ? wifiVersion : mcuVersion);
                // The firmware screen is chosen by the simple class name of OTAFirmwareFragment
                // and receives the OTABean as its navigation model.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setModel(otaBean).setFragmentId(OTAFirmwareFragment.class.getSimpleName()));
                break;
        }
    }

    @Override
    protected void onDestroyUnbindView() {
        super.onDestroyUnbindView();
        // Releases the latest instance; getUpdateVersion has already released each earlier one.
        if (iTuyaOta != null) {
            iTuyaOta.onDestroy();
        }
    }
}
