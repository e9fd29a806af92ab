/*
 * Hour-and-minute picker screen that returns the chosen time to its caller over EventBus.
 * initContentView fills both pickers and preselects the time given through setTime. It also wires
 * the title bar. Left closes the activity without posting anything. Right posts a
 * NavigationManager.Build tagged "SelectedTimeFragment" that carries an "HH:MM" string, then
 * closes the activity.
 */
package com.ls.conga1990.fragment;

import android.text.TextUtils;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.widget.NumberPickerView;

import org.greenrobot.eventbus.EventBus;

public class SelectedTimeFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.picker_hours)
    NumberPickerView pickerHours;
    @BindView(R.id.picker_minutes)
    NumberPickerView pickerMinutes;
    /**
     * Preset time as "HH:MM" with hours 01 to 24. When it is null or empty, no preselection is
     * made.
     */
    private String time;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selected_time;
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        titlebar.setLeftOnClickListener(v -> NavigationManager.finishActivity(mActivity));

        titlebar.setRightOnClickListener(v -> {
            // The result is joined from the displayed picker texts, so hour index 6 and minute
            // index 5 post "07:05".
            EventBus.getDefault().post(new NavigationManager.Build().setFragmentId("SelectedTimeFragment").setTime(pickerHours.getContentByCurrValue() + ":" + pickerMinutes.getContentByCurrValue()));
            NavigationManager.finishActivity(mActivity);
        });

        // Minutes are zero-padded strings "00" to "59", and each index equals its minute.
        final String[] minutes = new String[60];

        for (int i = 0; i < minutes.length; i++) {
            if (i < 10) {
                minutes[i] = "0" + i;
            } else {
                minutes[i] = i + "";
            }
        }

        // Hours run "01" to "24", not "00" to "23". Index i shows i + 1, so index 0 is "01" and
        // index 23 is "24".
        final String[] houres = new String[24];

        for (int i = 0; i < houres.length; i++) {
            if ((i + 1) < 10) {
                houres[i] = "0" + (i + 1);
            } else {
                houres[i] = (i + 1) + "";
            }
        }
        pickerHours.refreshByNewDisplayedValues(houres);
        pickerMinutes.refreshByNewDisplayedValues(minutes);
        if (!TextUtils.isEmpty(time)) {
            // Expects a colon-separated pair. For "08:30", the hour "08" loses its leading zero,
            // becomes 8, and 8 - 1 = 7 selects "08". The minute 30 selects index 30 directly.
            String[] clock_ = time.split(":");
            if (clock_[0].startsWith("0")) {
                pickerHours.setPickedIndexRelativeToRaw(Integer.valueOf(clock_[0].substring(1, clock_[0].length())) - 1);
            } else {

                pickerHours.setPickedIndexRelativeToRaw(Integer.valueOf(clock_[0]) - 1);
            }

            if (clock_[1].startsWith("0")) {
                pickerMinutes.setPickedIndexRelativeToRaw(Integer.valueOf(clock_[1].substring(1, clock_[1].length())));
            } else {
                pickerMinutes.setPickedIndexRelativeToRaw(Integer.valueOf(clock_[1]));
            }

        }
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
    }


    /**
     * Must be called before initContentView runs, because the value is read only there.
     */
    public void setTime(String time) {
        this.time = time;
    }
}
