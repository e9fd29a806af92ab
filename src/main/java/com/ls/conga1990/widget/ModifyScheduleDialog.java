package com.ls.conga1990.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseDialogFragment;
import com.ls.conga1990.bean.RefreshData;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Hour and minute wheels for an appointment time, given as "HH:mm" in the "time" argument. A host
 * activity implementing FragmentInteraction gets the picked time back. Otherwise the arguments
 * name a Tuya timer ("timeId", "repeat", "devId", "pid"), which is updated to the new time, and
 * RefreshData is posted.
 */
public class ModifyScheduleDialog extends BaseDialogFragment {
    private NumberPickerView pickerHours;
    private NumberPickerView pickerMinutes;

    public interface FragmentInteraction {
        /**
         * @param totalSeconds seconds since midnight of the picked time
         * @param timeStr      the picked time as "HH:mm"
         */
        void getTime(int totalSeconds, String timeStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_schedule;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pickerHours = view.findViewById(R.id.picker_hours);
        pickerMinutes = view.findViewById(R.id.picker_minutes);
        pickerHours.refreshByNewDisplayedValues(twoDigits(24));
        pickerMinutes.refreshByNewDisplayedValues(twoDigits(60));
        String time = getArguments() != null ? getArguments().getString("time") : null;
        if (!TextUtils.isEmpty(time)) {
            String[] clock = time.split(":");
            pickerHours.setPickedIndexRelativeToRaw(Integer.parseInt(clock[0]));
            pickerMinutes.setPickedIndexRelativeToRaw(Integer.parseInt(clock[1]));
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    private static String[] twoDigits(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = i < 10 ? "0" + i : String.valueOf(i);
        }
        return values;
    }

    private void confirm() {
        String hours = pickerHours.getContentByCurrValue();
        String minutes = pickerMinutes.getContentByCurrValue();
        String time = hours + ":" + minutes;
        if (getActivity() instanceof FragmentInteraction) {
            ((FragmentInteraction) getActivity()).getTime(Integer.parseInt(hours) * 3600 + Integer.parseInt(minutes) * 60, time);
            dismissDialog();
            return;
        }
        Bundle args = getArguments();
        // Same command per product line as the timers AppointmentFragment creates.
        String pid = args.getString("pid");
        Map<String, Object> dps = new HashMap<>();
        if (Constant.D900List.contains(pid)) {
            dps.put("3", "smart");
        } else if (Constant.D200List.contains(pid)) {
            dps.put("3", "random");
        } else {
            dps.put("102", "clean_auto");
        }
        TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask("task01", args.getString("devId"),
                args.getString("timeId"), args.getString("repeat"), dps, time, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new RefreshData());
                        dismissDialog();
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtils.show(error);
                    }
                });
    }
}
