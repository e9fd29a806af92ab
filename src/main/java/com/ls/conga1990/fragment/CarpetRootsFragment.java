/*
 * Shows one switch for the device's carpet boost setting and pushes each change to the device. A
 * tap flips the switch, and sendCarpetRootsDp then sends the new state under the CARPET_BOOST dp
 * while a waiting dialog shows. A failed send flips the switch back. A CarpetBoostBean posted on
 * the bus sets the switch to the reported state. initContentView must run before any send, because
 * it creates iTuyaDevice from the build's DeviceBean.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.CarpetBoostBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpetRootsFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    DeviceBean deviceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carpet_roots;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // The build's model must be a DeviceBean; its device id picks the device that commands go
        // to.
        deviceBean = (DeviceBean) getBuild().getModel();
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection flips before sending, so the pushed value is the new state. onFail
                // flips it back.
                if (ivSwitch.isSelected()) {
                    ivSwitch.setSelected(false);
                } else {
                    ivSwitch.setSelected(true);
                }
                sendCarpetRootsDp();
            }
        });
        titlebar.setLeftOnClickListener(view -> NavigationManager.finishFragment(getBaseFragment()));
    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    private void sendCarpetRootsDp() {
        HashMap<String, Object> dps = new HashMap<>();
        // Sends the boolean selection that the click has just set, keyed by the dp id that
        // Constant.commandMap holds for CARPET_BOOST.
        dps.put(Constant.commandMap.get("CARPET_BOOST").getDp(), ivSwitch.isSelected());
        showWaitingDialog("", false);
        CommandUtils.pushCommandDp(iTuyaDevice, dps, new CommandListener() {
            @Override
            public void onFail(String message) {
                dismissWaitingDialog();
                ivSwitch.setSelected(!ivSwitch.isSelected());
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Sets the switch from a CarpetBoostBean posted on the bus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCarpetBoostBean(CarpetBoostBean carpetBoostBean) {
        ivSwitch.setSelected(carpetBoostBean.isOpen());
    }
}
