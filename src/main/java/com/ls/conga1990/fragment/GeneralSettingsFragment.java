/*
 * The device comes in as the model of the fragment's Build and is passed as that same object to
 * the sound, carpet-boost and charging screens, which are pushed into R.id.fl_fragment. Renaming
 * opens EditNameFragment through NavigationManager.startFragmentManager. The new name comes back
 * through onActivityResult when the Build is tagged "EditNameFragment". The sound and carpet-boost
 * labels change only on bus events. A factory reset uses the device handle made in initContentView
 * and, on success, posts RobotsBean and returns toward RobotsDetFragment.
 */
package com.ls.conga1990.fragment;

import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.CarpetBoostBean;
import com.ls.conga1990.bean.ESeriesDisturbSwitchBean;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings for one device. It shows the id and name, opens the sound, carpet-boost, charging-base and
 * rename screens, and can restore factory settings.
 */
public class GeneralSettingsFragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_robot_id)
    RegularTextView tvRobotId;
    @BindView(R.id.rl_robot_id)
    RelativeLayout rlRobotId;
    @BindView(R.id.tv_name)
    RegularTextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_sound)
    RegularTextView tvSound;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.tv_carpet_boost)
    RegularTextView tvCarpetBoost;
    @BindView(R.id.rl_carpet_boost)
    RelativeLayout rlCarpetBoost;
    @BindView(R.id.rl_charging)
    RelativeLayout rlCharging;
    /**
     * Set in initContentView and handed to the sub-screens, so a rename stored here is seen by
     * screens opened later.
     */
    DeviceBean deviceBean;
    public static final int OPEN = 1;
    public static final int CLOSE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_settings;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        // The Build must carry a DeviceBean model, otherwise the cast or the getDevId call fails.
        deviceBean = (DeviceBean) getBuild().getModel();
        tvRobotId.setText(deviceBean.getDevId());
        // restoreFactory needs this handle.
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
    }

    @Override
    public void initViewData() {
        super.initViewData();
        tvName.setText(deviceBean.getName());
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.setLeftOnClickListener(view -> NavigationManager.finishFragment(getBaseFragment()));
        // The reset runs only from the dialog's confirm callback.
        titlebar.setRightOnClickListener(view -> new CommonDialog(mActivity)
                .setTitleText(getString(R.string.restore_factory_title))
                .setOnDialogClickListener(() -> {
                    restoreFactory();
                })
                .showDialog());
        rlSound.setOnClickListener(view -> {
            SoundFragment soundFragment = new SoundFragment();
            soundFragment.setBuild(new NavigationManager.Build().setModel(deviceBean));
            NavigationManager.startFragment(getBaseFragment(), soundFragment, R.id.fl_fragment);
        });
        rlRobotId.setOnClickListener(view -> {
        });
        rlName.setOnClickListener(view -> {
            // EDIT_ROBOT_NAME is the type EditNameFragment checks before renaming a device, and
            // the name currently shown seeds its input.
            NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setName(tvName.getText().toString()).setDevId(deviceBean.getDevId()).setType(EditNameFragment.EDIT_ROBOT_NAME).setFragmentId("EditNameFragment"));
        });
        rlCarpetBoost.setOnClickListener(view -> {
            CarpetRootsFragment carpetRootsFragment = new CarpetRootsFragment();
            carpetRootsFragment.setBuild(new NavigationManager.Build().setModel(deviceBean));
            NavigationManager.startFragment(getBaseFragment(), carpetRootsFragment, R.id.fl_fragment);
        });
        rlCharging.setOnClickListener(view -> {
            ChargingFragment chargingFragment = new ChargingFragment();
            // ChargingFragment receives its SET type together with the device.
            chargingFragment.setBuild(new NavigationManager.Build().setModel(deviceBean).setType(ChargingFragment.SET));
            NavigationManager.startFragment(getBaseFragment(), chargingFragment, R.id.fl_fragment);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getESeriesDisturbSwitchBean(ESeriesDisturbSwitchBean bean){
        setESeriesDisturbSwitch(bean.isOpen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCarpetBoostBean(CarpetBoostBean bean){
        setCarpetBoost(bean.isOpen());
    }

    private void restoreFactory() {
        showWaitingDialog(R.string.restoring, true);
        iTuyaDevice.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // RobotsBean is posted before leaving, then NavigationManager is asked to finish
                // back to the fragment tagged "RobotsDetFragment".
                EventBus.getDefault().post(new RobotsBean());
                NavigationManager.finishFragment(getBaseFragment(), "RobotsDetFragment");
            }
        });
    }

    /**
     * true shows the on label and false shows the off label.
     */
    private void setCarpetBoost(boolean flag) {
        Log.e("Sam我进来了" , flag + "");
        if (!flag){
            tvCarpetBoost.setText(getResources().getString(R.string.off));
        }else{
            tvCarpetBoost.setText(getResources().getString(R.string.on));
        }
    }

    private void setESeriesDisturbSwitch(boolean flag) {
        if (flag){
            tvSound.setText(getResources().getString(R.string.off));
        }else{
            tvSound.setText(getResources().getString(R.string.on));
        }
    }

    @Override
    public void onActivityResult(NavigationManager.Build build) {
        // Results from other fragments are ignored; both the bean and the label are updated so
        // they stay in step.
        if ("EditNameFragment".equals(build.getFragmentId())) {
            deviceBean.setName(build.getName());
            tvName.setText(build.getName());
        }
    }
}
