/*
 * Renders timers as swipeable rows with repeat days, a mode summary, the time and an ImageView
 * whose selected state acts as the switch. convertViewHolder fills each row and wires three
 * actions. Delete goes to the presenter set by setAppmentPresenter, which must be set first. A tap
 * on the row opens AddESeriesAppmtFragment through NavigationManager. A switch tap updates both
 * the Timer and the presenter, and reaches the presenter only while it is set.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.BaseViewHolder;
import com.ls.conga1990.base.adapter.RvCommonAdapter;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.ESeriesAppmtPresenter;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.MyEasySwipeMenuLayout;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.Map;

public  class ESeriesAppmtAdapters extends RvCommonAdapter<Timer, BaseViewHolder> {

    private ESeriesAppmtPresenter mAppmentPresenter;

    public ESeriesAppmtAdapters(Context context) {
        super(context, R.layout.item_appmt);
    }

    @Override
    public void convertViewHolder(final BaseViewHolder holder, final Timer item, int position) {
        RegularTextView tvWeek = holder.getView(R.id.tv_week);
        ImageView ivSwitch = holder.getView(R.id.iv_switch);
        RegularTextView tv_model = holder.getView(R.id.tv_model);
        RegularTextView tv_time = holder.getView(R.id.tv_time);
        RelativeLayout content = holder.getView(R.id.content);
        LinearLayout ll_delete = holder.getView(R.id.ll_delete);
        MyEasySwipeMenuLayout easySwipeMenuLayout = holder.getView(R.id.my_easy);
        ArrayList<Integer> weekList = getWeekIdList( item.getLoops());
        if (!DataUtils.isEmptyList(weekList)) {
            tvWeek.setText(ParseUtils.timingPrompt(weekList, mContext));
        }else {
            // An empty repeat list shows the execute_once string.
            tvWeek.setText( mContext.getString(R.string.execute_once));
        }
        // The selected state mirrors status 1, and the click handler below reads it back to choose
        // the new status.
        if (item.getStatus() == 1){
            ivSwitch.setSelected(true);
        }else {
            ivSwitch.setSelected(false);
        }
        Map map = JSON.parseObject(item.getValue());

        // Builds the text "mode,fan,water": the first entry from getAppoinModel is split on '/',
        // and getCleanModelText turns the CLEAN_AUTO data point into a string resource. For fans
        // "a/b" the text is the mode name, then "a", then "b". If the split yields one part,
        // model[1] throws and the catch leaves the text unset, as it does for any other failure in
        // this block.
        if (Constant.commandMap.get("FAN_NORMAL").getDp() != null) {
            String fans = ModelSettingView.getAppoinModel(mContext, map.get(Constant.commandMap.get("FAN_NORMAL").getDp()) + "/" +
                    map.get(Constant.commandMap.get("WATER_NORNAL").getDp()))[0];
            try {
                String[] model = fans.split("/");

                String cleanModel = map.get(Constant.commandMap.get("CLEAN_AUTO").getDp()) + "";
                if (model != null && model.length > 0) {
                    tv_model.setText(mContext.getString(ModelSettingView.getCleanModelText(cleanModel)) + ","
                            + model[0] + "," + model[1]);
                } else {
                    tv_model.setText(mContext.getString(ModelSettingView.getCleanModelText(cleanModel)));
                }
            } catch (Exception ignored) {
            }
        }
        //点击取消预约
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppmentPresenter.deleteTimer(item.getTimerId());
            }
        });
        //在这里设置预约时间
        tv_time.setText(getTime(mContext,item.getTime()));
        content.setOnClickListener(v -> {
            easySwipeMenuLayout.resetStatus();
            ESeriesAppmtBean appmtBean = new ESeriesAppmtBean();
            // Long.valueOf throws if the timer id is not numeric. Status is copied too, so the
            // edit screen receives the current enabled state.
            appmtBean.setTimeId(Long.valueOf(item.getTimerId()));
            appmtBean.setTime(item.getTime());
            appmtBean.setLoops(item.getLoops());
            appmtBean.setValue(item.getValue());
            appmtBean.setIsOpen(item.getStatus());
            NavigationManager.startFragmentManager(mContext,
                    new NavigationManager.Build()
                            .setModel(appmtBean)
                            .setFragmentId("AddESeriesAppmtFragment"));
        });
        // The selection flips before the request, so the icon changes even when no presenter is
        // set.
        ivSwitch.setOnClickListener(v -> {
            if (ivSwitch.isSelected()) {
                ivSwitch.setSelected(false);
                switchTimerState(item, 0);
            } else {
                ivSwitch.setSelected(true);
                switchTimerState(item, 1);
            }
        });
    }

    /**
     * 切换定时开关状态
     */
    private void switchTimerState(Timer timer, int status) {
        if (mAppmentPresenter != null) {
            // The Timer item itself takes the new status, so a later rebind of this row shows the
            // toggled state.
            timer.setStatus(status);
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
     * For "1000001" the result is [0, 6]; null or empty input gives an empty list.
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

    public void setAppmentPresenter(ESeriesAppmtPresenter appmentPresenter) {
        this.mAppmentPresenter = appmentPresenter;
    }

    /**
     * No 12-hour conversion happens here, and the context is not read.
     */
    public static String getTime(Context context, String time) {
        return time;
    }
}
