/*
 * Settings screen for one device. It reads the DeviceBean passed in as the navigation build's
 * model, opens a general-settings screen for it, and removes it after the user confirms. The click
 * handlers rely on initContentView having stored deviceBean. Removal takes one of two Tuya SDK
 * paths, depending on whether the device is shared. Both paths show a waiting dialog and report
 * errors as a toast. On success they post an empty RobotsBean on EventBus and close this fragment.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

public class RobotsSettingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rl_general_settings)
    RelativeLayout rlGeneralSettings;
    @BindView(R.id.rl_firmware)
    RelativeLayout rlFirmware;
    @BindView(R.id.tv_delete_robot)
    RegularTextView tvDeleteRobot;
    /**
     * The device this screen acts on. It is cast from the build's model, so the caller must set a
     * DeviceBean as the model.
     */
    DeviceBean deviceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_robots_setting;
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        deviceBean = (DeviceBean) getBuild().getModel();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();

        // Back in the title bar closes only this fragment, not the hosting activity.
        titlebar.setLeftOnClickListener(v -> NavigationManager.finishFragment(getBaseFragment()));

        rlGeneralSettings.setOnClickListener(this);
        rlFirmware.setOnClickListener(this);
        tvDeleteRobot.setOnClickListener(this);

    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. Ids with no case here fall to default and do nothing.
        switch (view.getId()) {

            case R.id.rl_general_settings:
                GeneralSettingsFragment generalSettingsFragment = new GeneralSettingsFragment();
                // The same DeviceBean is handed on as the model, so the next screen works on this
                // device.
                generalSettingsFragment.setBuild(new NavigationManager.Build().setModel(deviceBean));
                NavigationManager.startFragment(getBaseFragment(), generalSettingsFragment, R.id.fl_fragment);
                break;

            case R.id.tv_delete_robot:
                deleteRobot();
                break;

            default:
                break;
        }
    }

    /**
     * Asks for confirmation first. Nothing is sent to the SDK unless the user accepts the dialog,
     * and cancel does nothing.
     */
    private void deleteRobot() {
        CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.laser_delete_device_tips), new CommonDialog.OnClickListener() {
            @Override
            public void onClick() {
                // The waiting dialog opens before the request and is dismissed in every callback,
                // success or error.
                showWaitingDialog("", true);
                // Devices with isShare set go through the share API's removeReceivedDevShare.
                // Devices not marked shared are removed through their own device instance.
                if (!deviceBean.isShare) {
                    TuyaHomeSdk.newDeviceInstance(deviceBean.devId).removeDevice(new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            // The SDK's error text is shown as is, and the screen stays open, so
                            // the user can try again.
                            showOneToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            dismissWaitingDialog();
                            // The RobotsBean carries no data set here. Only the event's type
                            // reaches subscribers.
                            EventBus.getDefault().post(new RobotsBean());
                            NavigationManager.finishFragment(getBaseFragment());
                        }
                    });
                } else {
                    TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(deviceBean.devId, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(error);
                        }

                        @Override
                        public void onSuccess() {
                            // Same success steps as the owned-device branch, except that the
                            // waiting dialog is closed last.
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
}
