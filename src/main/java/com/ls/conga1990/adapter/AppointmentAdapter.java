/*
 * Lists the Tuya timers of one device, each row showing its time, repeat days and an on/off
 * switch. Binding formats the time in the phone's 24- or 12-hour style and sets the switch from
 * the timer's status with no listener attached. Only after that does it add a listener that sends
 * each user toggle to the Tuya timer manager for devId, with errors shown as a toast on the
 * hosting activity.
 */
package com.ls.conga1990.adapter;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.utils.CommonUtils;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;

public class AppointmentAdapter extends SimpleRecyclerAdapter<Timer, AppointmentAdapter.ViewHolder> {
    /**
     * The hosting activity serves as Context for the settings lookup, resources and toasts.
     */
    BaseActivity context;
    /**
     * Device whose timers are switched; every toggle is sent against it.
     */
    private String devId;

    public AppointmentAdapter(BaseActivity context, String devId) {
        this.context = context;
        this.devId = devId;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_appointment;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Timer timer = getItem(position);
        // CommonUtils.getLooperMes turns the timer's loops value into the repeat-days line.
        holder.mTvDate.setText(CommonUtils.getLooperMes(context, timer.getLoops()));

        // Only status 1 shows the switch on; any other value shows it off. The listener of the
        // timer this row showed before is dropped first, so setting the switch sends nothing.
        holder.mSwitch.setOnCheckedChangeListener(null);
        if (timer.getStatus() == 1) {
            holder.mSwitch.setChecked(true);
        } else {
            holder.mSwitch.setChecked(false);
        }
        boolean is24Hour = is24Hour(context);
        if (is24Hour) {
            holder.mTvTime.setText(timer.getTime());
        } else {
            // The time is split on ':' with the first part as the hour, and hours 13 and later
            // lose 12. For example, "14:30" gives 14*60=840 >= 780, so hour 2 and "02:30"; "22:05"
            // gives 10 and "10:05" with no padding. "12:15" gives 720 < 780 and is shown
            // unchanged, as is "09:00".
            String[] tiemArray = timer.getTime().split(":");
            if (Integer.parseInt(tiemArray[0]) * 60 >= 720 + 60) {
                int hour = Integer.parseInt(tiemArray[0]) - 12;
                if (hour >= 10) {
                    holder.mTvTime.setText(hour + ":" + tiemArray[1]);
                } else {
                    holder.mTvTime.setText("0" + hour + ":" + tiemArray[1]);
                }
            } else {
                holder.mTvTime.setText(timer.getTime());
            }
            // The AM/PM label is worked out from the unconverted time string.
            holder.mTvAM.setText(CommonUtils.returnPM(timer.getTime()));
        }

        // Captures this bind's timer, so a toggle targets the timer the row shows now. Checked
        // sends true and unchecked sends false as the new status; success does nothing further,
        // and a failure shows errorMessage in a short toast.
        holder.mSwitch.setOnCheckedChangeListener((checkBox, isChecked) -> {
            if (isChecked) {
                TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask("task01", devId, timer.getTimerId(), true, new IResultStatusCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            } else {
                TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask("task01", devId, timer.getTimerId(), false, new IResultStatusCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        });

    }

    /**
     * Reads the system TIME_12_24 setting; only the exact value "24" means 24-hour, so an unset
     * (null) setting or "12" takes the 12-hour path.
     */
    private boolean is24Hour(BaseActivity context) {
        //判断是24还是12小时制
        String time24 = Settings.System.getString(context.getContentResolver(),
                Settings.System.TIME_12_24);
        return time24 != null && time24.equals("24");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.switch_icon)
        SwitchButton mSwitch;
        @BindView(R.id.tv_am)
        TextView mTvAM;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
