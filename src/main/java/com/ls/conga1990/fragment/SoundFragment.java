/*
 * Shows and edits two settings of one Tuya device: a do-not-disturb switch and a volume slider.
 * initContentView takes the DeviceBean from the navigation build, fills both controls from the
 * device's cached dp values, and passes the two dp ids to CommandUtils.sendDpList. User changes go
 * out as dp commands through pushCommandDp. EventBus events delivered on the main thread feed
 * later values back into the same controls. The dp ids are looked up in Constant.commandMap under
 * the keys DISTURB_SWITCH and VOLUME.
 */
package com.ls.conga1990.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.ESeriesDisturbSwitchBean;
import com.ls.conga1990.bean.VolumeBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.LogUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.sb_volume)
    SeekBar sbVolume;
    private boolean isInstance = true;
    DeviceBean deviceBean;

    @Override
    protected void initContentView() {
        super.initContentView();
        // getBuild() must carry a DeviceBean as its model, otherwise this cast throws.
        deviceBean = (DeviceBean) getBuild().getModel();
        LogUtil.e("deviceBean", deviceBean.getProductId() + "");
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
        // Each dp is applied only if it is present in the cached map. The value is cast to boolean
        // or int, so the stored type has to match that cast.
        if (deviceBean.getDps().get(Constant.commandMap.get("DISTURB_SWITCH").getDp()) != null) {
            setESeriesDisturbSwitch((boolean) deviceBean.getDps().get(Constant.commandMap.get("DISTURB_SWITCH").getDp()));
        }
        if (deviceBean.getDps().get(Constant.commandMap.get("VOLUME").getDp()) != null) {
            int volume = (int) deviceBean.getDps().get(Constant.commandMap.get("VOLUME").getDp());
            sbVolume.setProgress(volume);
        }

        CommandUtils.sendDpList(iTuyaDevice, Constant.commandMap.get("DISTURB_SWITCH").getDp(), Constant.commandMap.get("VOLUME").getDp());

    }


    @Override
    public void initViewEvent() {
        super.initViewEvent();
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Sends only when the drag ends, so one drag gives one command. The dp gets the
            // progress as is, the same scale getVolumeBean applies.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sendVolumeDp(seekBar.getProgress());
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the inverse of the disturb dp. It is flipped first, and
                // sendDisturbDp then sends !isSelected, so a switch that becomes selected sends
                // false.
                if (ivSwitch.isSelected()) {
                    ivSwitch.setSelected(false);
                    sbVolume.setVisibility(View.GONE);
                } else {
                    sbVolume.setVisibility(View.GONE);
                    ivSwitch.setSelected(true);

                }
                sendDisturbDp();
            }
        });

        titlebar.setLeftOnClickListener(v -> {
            NavigationManager.finishFragment(getBaseFragment());
        });


    }

    /**
     * Sends without a waiting dialog or a result callback, unlike sendDisturbDp.
     */
    private void sendVolumeDp(int volume) {
        Log.e("Jim", volume + "------");
        Map<String, Object> mapSwitch = new HashMap<>();
        mapSwitch.put(Constant.commandMap.get("VOLUME").getDp(), volume);
        CommandUtils.pushCommandDp(iTuyaDevice, mapSwitch);
    }

    private void sendDisturbDp() {
        Map<String, Object> mapSwitch = new HashMap<>();
        // Reads the state after the click handler has already flipped it, so the new value is
        // sent.
        mapSwitch.put(Constant.commandMap.get("DISTURB_SWITCH").getDp(), !ivSwitch.isSelected());
        showWaitingDialog("", false);
        // Both outcomes dismiss the waiting dialog. On failure the switch is not reverted and
        // keeps its toggled state.
        CommandUtils.pushCommandDp(iTuyaDevice, mapSwitch, new CommandListener() {
            @Override
            public void onFail(String errorMsg) {
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
            }
        });
    }

    @Override
    public void initViewData() {
        super.initViewData();


    }

    /**
     * Applies a reported disturb state through the same inversion used at start-up, without
     * sending a command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getESeriesDisturbSwitchBean(ESeriesDisturbSwitchBean eSeriesDisturbSwitchBena) {
        setESeriesDisturbSwitch(eSeriesDisturbSwitchBena.isOpen);

    }

    /**
     * Applies the reported volume to the slider. setProgress does not fire onStopTrackingTouch, so
     * no command is sent back to the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVolumeBean(VolumeBean volumeBea) {
        int volume = volumeBea.getVolume();
        sbVolume.setProgress(volume);
    }


    /**
     * Maps isOpen to the inverted selected state: true gives unselected, and false gives selected.
     */
    private void setESeriesDisturbSwitch(boolean isOpen) {
        if (isOpen) {
            ivSwitch.setSelected(false);
        } else {
            ivSwitch.setSelected(true);
        }
        if (ivSwitch.isSelected()) {
            sbVolume.setVisibility(View.GONE);
        } else {
            sbVolume.setVisibility(View.GONE);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sound;
    }
}
