/*
 * Lets the user start a quick clean on the current device. initContentView wires the buttons and
 * fills the settings view with the device's current fan and water values. The clean button runs
 * sendClearDp, which reads the chosen mode, fan and water from that view and pushes them as data
 * points. A result from ClearModelSettingFragment sets the mode in the view.
 */
package com.ls.conga1990.fragment;

import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.RegularTextView;

import java.util.LinkedHashMap;

public class QuickCleanFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.btn_clean)
    RegularTextView btnClean;
    @BindView(R.id.mv_view)
    ModelSettingView mvView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_clean;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // The back button closes the whole hosting activity, not just this fragment.
        titlebar.setLeftOnClickListener(v -> NavigationManager.finishActivity(mActivity));
        btnClean.setOnClickListener(v -> sendClearDp());
        // The view is told not to send on its own. The chosen values are read back from it when
        // the clean button is pressed.
        mvView.setSendDp(false);
        // Each value is looked up in the device's dps by the dp id stored under its commandMap
        // key, then cast to String.
        if (DeviceManager.getInstance().getDB() != null) {
            //风量设置
            mvView.setFanStatus((String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("FAN_NORMAL").getDp()));
            //水量设置
            mvView.setWaterStatus((String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("WATER_NORNAL").getDp()));
        }
    }

    private void sendClearDp() {
        LinkedHashMap<String, Object> dpMap = new LinkedHashMap<>();
        Log.d("kkkkkkkkkk", mvView.getCleanModel() + "--" + DeviceManager.getInstance().getDevId());
        String firmwareVersion = DeviceManager.getInstance().getFirmwareVersion();
        // A null or unknown firmware takes this branch. Only an exact "1.0.1" takes the else
        // branch.
        if(!"1.0.1".equals(firmwareVersion)){
            if (mvView.getCleanModel().equals("clean_sroom")) {
                // For example, firmware "1.0.2" with mode "clean_sroom" puts the CLEAN_AUTO dp
                // first, then QUICK_CLEAN. The LinkedHashMap keeps that insertion order.
                if("1.0.2".equals(firmwareVersion) || "1.0.3".equals(firmwareVersion)){
                    dpMap.put(Constant.commandMap.get("CLEAN_AUTO").getDp(), mvView.getCleanModel());
                }
            }
            // The mode, fan and water states are sent together as one comma-joined string,
            // "mode,fan,water", in the single QUICK_CLEAN dp.
            dpMap.put(Constant.commandMap.get("QUICK_CLEAN").getDp(), ModelSettingView.getCleanModelState(mvView.getCleanModel()) + "," + ModelSettingView.getFanState(mvView.getFanType()) + "," + ModelSettingView.getWaterState(mvView.getWaterType()));

        }else{
            // On "1.0.1" the mode goes in CLEAN_AUTO as its name. Fan and water are separate dps,
            // added only when isSendFan allows them for that mode.
            dpMap.put(Constant.commandMap.get("CLEAN_AUTO").getDp(), mvView.getCleanModel());
            if (ModelSettingView.isSendFan(mvView.getCleanModel())) {
                //风量设置
                dpMap.put(Constant.commandMap.get("FAN_NORMAL").getDp(), mvView.getFanType());
                //水量设置
                dpMap.put(Constant.commandMap.get("WATER_NORNAL").getDp(), mvView.getWaterType());
            }
        }
        CommandUtils.pushCommand((BaseActivity) getContext(), getTuyaDevice(), dpMap);
        // The activity closes right after the push. It does not wait for the command's outcome.
        NavigationManager.finishActivity(mActivity);
    }

    @Override
    public void onActivityResult(NavigationManager.Build build) {
        if (TextUtils.equals("ClearModelSettingFragment", build.getFragmentId())) {
            mvView.setCleanModel(build.getCleanModel());
        }
    }

}
