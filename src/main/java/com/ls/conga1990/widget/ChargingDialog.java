/*
 * Shows a picker with the values 0 to 3 for the device's DUST_NUMBER data point and writes each
 * settled choice to the device. The picker labels are built in initContentView, so they must exist
 * before initViewData picks an index. Type 0 forces 3 and sends it at once. Other types show the
 * cached device value and ask the device for the data point again. A RechargeChooseBean event of
 * type 1 moves the picker without sending anything.
 */
package com.ls.conga1990.widget;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseDialogFragment;
import com.ls.conga1990.bean.RechargeChooseBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.utils.CommandUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingDialog extends BaseDialogFragment {

    @BindView(R.id.picker_number)
    NumberPickerView pickerNumber;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;


    @Override
    protected void initContentView() {
        super.initContentView();
        // Label i is the string of i, so picker index and value match and the later
        // setPickedIndexRelativeToRaw calls can pass the value as the index.
        String[] dis = new String[4];
        for (int i = 0; i < dis.length; i++) {
            dis[i] = i + "";
        }
        pickerNumber.refreshByNewDisplayedValues(dis);
    }


    @Override
    public void initViewData() {
        super.initViewData();
        // Type 0 both shows and pushes 3, so the device gets that value even if the user never
        // scrolls.
        if (getBuild().getType() == 0) {
            pickerNumber.setPickedIndexRelativeToRaw(3);
            sendRechargeNumbereDp(3);
        } else {
            if (DeviceManager.getInstance().getDps().get(Constant.commandMap.get("DUST_NUMBER").getDp()) != null) {
                // The cached value is stored as a String and parsed back to an index, for example
                // "2" selects the label "2". A value that is not a number would make
                // Integer.valueOf throw.
                String dust_number = (String) DeviceManager.getInstance().getDps().get(Constant.commandMap.get("DUST_NUMBER").getDp());
                pickerNumber.setPickedIndexRelativeToRaw(Integer.valueOf(dust_number));
            }
            // The data point is requested again whether or not a cached value was found.
            CommandUtils.sendDpList(getTuyaDevice(), Constant.commandMap.get("DUST_NUMBER").getDp());
        }


    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        ivClose.setOnClickListener(v -> {
            dismissDialog();
        });
        rlDialog.setOnClickListener(v -> {
            dismissDialog();
        });
        // Swallow clicks on the content so they don't reach the dismissing background
        llLayout.setOnClickListener(v -> {

        });

        pickerNumber.setOnScrollListener((view, scrollState) -> {
            // A write is sent only for scroll state 0, not for every in-between value the picker
            // passes through.
            if (scrollState == 0) {
                // The selected label is parsed back to an int, so "1" sends 1.
                sendRechargeNumbereDp(Integer.valueOf(pickerNumber.getContentByCurrValue()));

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRechargeChooseBean(RechargeChooseBean bean) {
        if (bean.getType() == 1) {
            pickerNumber.setPickedIndexRelativeToRaw(bean.getNumber());
        }
    }


    private void sendRechargeNumbereDp(int number) {
        Log.e("scrollState", number + "");
        // The map key is the DUST_NUMBER data point id and the value is the number as a string.
        // For example, 3 becomes "3".
        HashMap map = new HashMap<>();
        map.put(Constant.commandMap.get("DUST_NUMBER").getDp(), number + "");
        // Both callbacks are empty, so a failed push leaves the picker showing the new value with
        // no feedback.
        CommandUtils.pushCommandDp(getTuyaDevice(), map, new CommandListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String error) {

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_charging;
    }
}
