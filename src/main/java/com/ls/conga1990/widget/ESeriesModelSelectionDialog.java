/*
 * Dialog for choosing cleaning settings, backed by a ModelSettingView that it fills from the
 * device's current data points. On content setup, and again on each getDevice callback,
 * eSeriesModel reads the fan, water and clean-mode dp values from DeviceManager. It pushes them
 * into the view and passes the same three dp ids to CommandUtils.sendDpList. Later clean-mode
 * changes arrive as a CleanStatusBean event or as a navigation result, and go straight to the
 * view.
 */
package com.ls.conga1990.widget;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseDialogFragment;
import com.ls.conga1990.bean.CleanStatusBean;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ESeriesModelSelectionDialog extends BaseDialogFragment {
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.mv_view)
    ModelSettingView mvView;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Last values read for the three dps. They are null until the first read and can also be
     * written by setAppmtValue.
     */
    private String fanStatus;
    private String cleanModel;
    private String waterStatus;
    private ITuyaDevice mDevice;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_e_series_mode_selection;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        eSeriesModel();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        ivClose.setOnClickListener(view -> dismissDialog());
        rlDialog.setOnClickListener(view -> dismissDialog());
        // consume clicks so they don't reach the outer layout and close the dialog
        llLayout.setOnClickListener(view -> {

        });
    }

    private void eSeriesModel() {
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        // If the device record or its dps map is missing, the three fields keep their previous
        // values, which may be null or those set by setAppmtValue.
        if (DeviceManager.getInstance().getDB() != null && DeviceManager.getInstance().getDB().getDps() != null) {
            fanStatus = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("FAN_MAX").getDp());
            waterStatus = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("WATER_MIN").getDp());
            cleanModel = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("CLEAN_AUTO").getDp());

        }
        Log.d("taylor111", String.valueOf(waterStatus));

        mvView.setFanStatus(fanStatus);
        mvView.setWaterStatus(waterStatus);
        mvView.setCleanModel(cleanModel);
        mvView.setDevId(DeviceManager.getInstance().getDevId());
        mvView.setSendDp(true);
        // The dp ids come from the same commandMap entries used for the reads above, so the
        // request covers exactly the three values shown in the view.
        CommandUtils.sendDpList(mDevice, Constant.commandMap.get("FAN_MAX").getDp(), Constant.commandMap.get("WATER_MIN").getDp(), Constant.commandMap.get("CLEAN_AUTO").getDp());
    }

    //启动后跳转页面返回后
    @Override
    public void onActivityResult(NavigationManager.Build bundle) {
        // Only results from ClearModelSettingFragment carry a clean mode; any other result is
        // ignored.
        if ("ClearModelSettingFragment".equals(bundle.getFragmentId())) {
            mvView.setCleanModel(bundle.getCleanModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean bean) {
        Log.i("Sam11", "清洁状态" + bean.getCleanStatus());
        mvView.setCleanModel(bean.getCleanStatus());
    }

    /**
     * Sets the fan and water values without touching the view or the clean mode. They reach the
     * view only when eSeriesModel next runs and finds no dps to read; otherwise they are
     * overwritten.
     */
    public void setAppmtValue(ESeriesAppmtBean eSeriesAppmtBean) {
        fanStatus = eSeriesAppmtBean.getFanLevel();
        waterStatus = eSeriesAppmtBean.getWaterPump() + "";
    }

    /**
     * Device updates re-read the dps and re-send the request, so the view follows the device.
     */
    @Override
    public void getDevice(DeviceBean deviceBean) {
        eSeriesModel();
    }
}
