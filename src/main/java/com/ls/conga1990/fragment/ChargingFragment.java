/*
 * Lets the user pick a recharge option from a list, in one of two modes set by the build's type.
 * In BIND there is no back arrow and a Next button opens HomeActivity. In any other type it is a
 * settings page with a back arrow and no Next button. Picking an item selects it at once and
 * pushes its position as the RECHARGE_CHOOSE dp, and a successful push of position 1 also opens
 * ChargingDialog. On the settings page the current choice comes from DeviceManager's cached dps
 * and then from RechargeChooseBean events.
 */
package com.ls.conga1990.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.google.gson.Gson;
import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.HomeActivity;
import com.ls.conga1990.adapter.ChargingAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.ChargingBean;
import com.ls.conga1990.bean.RechargeChooseBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.ClickUtils;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.ChargingDialog;
import com.ls.conga1990.widget.RegularTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * Values of getBuild().getType(): BIND selects the setup flow, and any other value is handled
     * as the settings page.
     */
    public static final int BIND = 0;
    public static final int SET = 1;

    @BindView(R.id.tv_select_charging)
    RegularTextView tvSelectCharging;

    @BindView(R.id.rv_charging)
    RecyclerView rvCharging;
    @BindView(R.id.btn_next)
    RegularTextView btnNext;

    ChargingAdapter chargingAdapter;
    ChargingDialog chargingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charging;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        chargingAdapter = new ChargingAdapter(mActivity);
        rvCharging.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCharging.setAdapter(chargingAdapter);
        if (getBuild().getType() == BIND) {
            // Position -1 matches no list item, so the setup flow starts with nothing selected.
            chargingAdapter.setCurrentPosition(-1);
            titlebar.setLeftImageShow(false);
            titlebar.setTitle("");
        } else { //进入充电设置页
            btnNext.setVisibility(View.GONE);
            titlebar.setLeftOnClickListener(view -> NavigationManager.finishFragment(getBaseFragment()));
        }
        // The list comes from ChargingBean.getList, and an item's position in it is the value
        // pushed to the device.
        chargingAdapter.setNewData(new ChargingBean().getList(mActivity));
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        chargingAdapter.setOnItemClickListener((parent, holder, position) -> {
            sendRechargeChooseDp(position);
        });
        btnNext.setOnClickListener(view -> NavigationManager.startActivity(mActivity, HomeActivity.class, null));
    }

    @Override
    public void initViewData() {
        super.initViewData();
        if (getBuild().getType() != BIND) { //充电设置页
            Log.e("DP", DeviceManager.getInstance().getDevId() + "----" + new Gson().toJson(DeviceManager.getInstance().getDps()));
            // The cached dp value is a string holding a position; for example, "1" selects the
            // second item.
            if (DeviceManager.getInstance().getDps().get(Constant.commandMap.get("RECHARGE_CHOOSE").getDp()) != null) {
                String string = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("RECHARGE_CHOOSE").getDp());
                chargingAdapter.setCurrentPosition(Integer.valueOf(string));
            }
            CommandUtils.sendDpList(getTuyaDevice(), Constant.commandMap.get("RECHARGE_CHOOSE").getDp());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRechargeChooseBean(RechargeChooseBean rechargeChooseBean) {
        // Only beans of type COMMAND_RECHARGE_CHOOSE move the selection, and their number is the
        // position.
        if (rechargeChooseBean.getType() == RechargeChooseBean.COMMAND_RECHARGE_CHOOSE) {
            chargingAdapter.setCurrentPosition(rechargeChooseBean.getNumber());
        }
    }

    private void sendRechargeChooseDp(int position) {
        // The selection and Next button change before the push and are not reverted on failure; a
        // failure only dismisses the waiting dialog.
        chargingAdapter.setCurrentPosition(position);
        btnNext.setEnabled(true);
        btnNext.setAlpha(1f);
        showWaitingDialog("", true);
        HashMap<String, Object> dps = new HashMap<>();
        // The position is sent as a string, so position 2 goes out as "2", the same form
        // initViewData reads back.
        dps.put(Constant.commandMap.get("RECHARGE_CHOOSE").getDp(), position + "");
        CommandUtils.pushCommandDp(getTuyaDevice(), dps, new CommandListener() {
            @Override
            public void onFail(String message) {
                dismissWaitingDialog();
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // Position 1 is the only choice that opens ChargingDialog after a successful push.
                if (position == 1) {
                    showCharging();
                }
            }
        });
    }

    private void showCharging() {
        // The dialog opens only when ClickUtils.isFastClick() returns true. It is created once
        // with this fragment's build and reused after that.
        if (ClickUtils.isFastClick()) {
            if (chargingDialog == null) {
                chargingDialog = new ChargingDialog();
                chargingDialog.setBuild(getBuild());
            }
            NavigationManager.showDialogFragment(this, chargingDialog);
        }
    }
}
