/*
 * Shows a device's Tuya Timer list as swipeable rows with repeat days, mode, time and an on/off
 * switch. convertViewHolder fills each row and wires its actions. A tap on the row opens
 * AddESeriesAppmtActivity with the timer copied into an ESeriesAppmtBean. Delete and switch
 * changes go to the presenter. The presenter must be set through setmAppmentPresenter before a row
 * is tapped or deleted, because those handlers use it without a null check.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddESeriesAppmtActivity;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.presenter.ESeriesAppmtPresenter;
import com.ls.conga1990.utils.CommonUtils;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.webview.SwitchButton;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.MyEasySwipeMenuLayout;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.Map;

public  class ESeriesAppmtAdapter extends RvCommonAdapter<Timer, BaseViewHolder> {

    /**
     * Supplies devId and receives delete and switch requests; it stays null until the setter runs.
     */
    private ESeriesAppmtPresenter mAppmentPresenter;

    public ESeriesAppmtAdapter(Context context) {
        super(context, R.layout.item_e_series_appmt);
    }

    @Override
    public void convertViewHolder(final BaseViewHolder holder, final Timer item, int position) {
        RegularTextView tvWeek = holder.getView(R.id.tv_week);
        SwitchButton ivSwitch = holder.getView(R.id.sw_appointment);
        RegularTextView tv_model = holder.getView(R.id.tv_model);
        RegularTextView tv_time = holder.getView(R.id.tv_time);
        RelativeLayout content = holder.getView(R.id.content);
        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        MyEasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.my_easy);
        // A null or empty loops string gives an empty list, which is shown with the laser_never
        // string.
        ArrayList<Integer> weekList = getWeekIdList( item.getLoops());
        if (!DataUtils.isEmptyList(weekList)) {
            tvWeek.setText(ParseUtils.timingPrompt(weekList, mContext));
        }else {
            tvWeek.setText( mContext.getString(R.string.laser_never));
        }
        // Only status 1 shows the switch as on.
        if (item.getStatus() == 1){
            ivSwitch.setOpened(true);
        }else {
            ivSwitch.setOpened(false);
        }
        // The timer value is a JSON object keyed by data point ids taken from Constant.commandMap.
        Map map = JSON.parseObject(item.getValue());

        // The fan and water values are joined as "fan/water", and the first entry of
        // getAppoinModel's result is shown. A recognised work status below replaces it. With
        // neither, the text is empty.
        tv_model.setText("");
        if (Constant.commandMap.get("FAN_NORMAL").getDp()!=null){
            String model = ModelSettingView.getAppoinModel(mContext,map.get(Constant.commandMap.get("FAN_NORMAL").getDp())+"/"+
                    map.get(Constant.commandMap.get("WATER_NORNAL").getDp()))[0];
            tv_model.setText(model);
        }
        String[] modes = mContext.getResources().getStringArray(R.array.clean_mode);
        // A missing key becomes the string "null", which matches no case, so the fan/water text
        // stays. The four modes use entries 0 to 3 of clean_mode, so that array needs at least
        // four items.
        String model  =JSON.parseObject(item.getValue()).get(Constant.commandMap.get("WORK_STATUS").getDp())+"";
        if (model != null) {
            switch (model) {
                case "clean_auto":
                    tv_model.setText(modes[0]);
                    break;
                case "clean_random":
                    tv_model.setText(modes[1]);
                    break;
                case "clean_spot":
                    tv_model.setText(modes[2]);
                    break;
                case "clean_wall":
                    tv_model.setText(modes[3]);
                    break;
            }
        }
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the timer id to the presenter.
                mAppmentPresenter.deleteTimer(item.getTimerId());
            }
        });
        tv_time.setText(getTime(mContext,item.getTime()));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easySwipeMenuLayout.resetStatus();
                ESeriesAppmtBean appmtBean = new ESeriesAppmtBean();
                // Long.valueOf throws if the timer id is not numeric. The bean carries time, loops
                // and value, but not status.
                appmtBean.setTimeId(Long.valueOf(item.getTimerId()));
                appmtBean.setTime(item.getTime());
                appmtBean.setLoops(item.getLoops());
                appmtBean.setValue(item.getValue());
                Intent intent = new Intent(mContext,AddESeriesAppmtActivity.class);
                intent.putExtra("ModelData",appmtBean);
                // devId is read from the presenter, so this handler needs it set.
                intent.putExtra("devId",mAppmentPresenter.devId);
                mContext.startActivity(intent);
            }
        });
        ivSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                // The switch is moved at once, and the request is then sent with status 1, or with
                // 0 in the handler below.
                ivSwitch.toggleSwitch(true);
                switchTimerState(item, 1);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                ivSwitch.toggleSwitch(false);
                switchTimerState(item, 0);
            }
        });
    }

    /**
     * Copies the time, id, loops and value into a new bean with the device id and the new status,
     * and hands it to the presenter. Nothing happens while no presenter is set.
     */
    private void switchTimerState(Timer timer, int status) {
        if (mAppmentPresenter != null) {
            ESeriesAppmtBean appmtBean = new ESeriesAppmtBean();
            appmtBean.setTime(timer.getTime());
            appmtBean.setTimeId(Long.parseLong(timer.getTimerId()));
            appmtBean.setDevId(mAppmentPresenter.devId);
            appmtBean.setLoops(timer.getLoops());
            appmtBean.setIsOpen(status);
            appmtBean.setValue(timer.getValue());
            mAppmentPresenter.switchTimerState(appmtBean, status);
        }
    }


    /**
     * Returns the time unchanged on a 24-hour clock. Otherwise it prefixes CommonUtils.returnPM's
     * text. For "15:30" the hour gives 900 minutes, which is at least 780, so the result ends in
     * "03:30". "12:45" gives 720, so it is appended unchanged. The context must be a BaseActivity,
     * or the cast throws.
     */
    public static String getTime(Context context, String time) {
        if (CommonUtils.is24Hour((BaseActivity) context)) {
            return time;
        }
        String[] tiemArray = time.split(":");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(CommonUtils.returnPM(time));
        if (Integer.parseInt(tiemArray[0]) * 60 >= 13 * 60) {
            int hour = Integer.parseInt(tiemArray[0]) - 12;
            // Hours 22 and 23 become 10 and 11 and need no leading zero.
            if (hour >= 10) {
                stringBuilder.append(hour).append(":").append(tiemArray[1]);
            } else {
                stringBuilder.append("0").append(hour).append(":").append(tiemArray[1]);
            }
        } else {
            stringBuilder.append(time);
        }
        return stringBuilder.toString();
    }


    /**
     * Reads loops as a string of flags and returns the index of each '1'. For "0100010" the result
     * is [1, 5]. Other characters are skipped, and null or empty input gives an empty list.
     */
    public static ArrayList<Integer> getWeekIdList(String weeks) {
        ArrayList<Integer> idList = new ArrayList<>();
        if (!TextUtils.isEmpty(weeks)) {
            StringBuilder builder = new StringBuilder(weeks);
            for (int i = 0; i < builder.length(); i++) {
                if (builder.charAt(i) == '1') {
                    idList.add(i);
                }
            }
        }
        return idList;
    }

    public void setmAppmentPresenter(ESeriesAppmtPresenter mAppmentPresenter) {
        this.mAppmentPresenter = mAppmentPresenter;
    }
}
