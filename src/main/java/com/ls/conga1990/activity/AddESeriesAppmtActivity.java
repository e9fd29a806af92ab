/*
 * Edits one cleaning schedule for the device named by the "devId" extra and submits it through
 * ESeriesAppmtPresenter. initContentView seeds fanLevel, waterPump, time and weekIdList from the
 * "ModelData" bean, or from TimerBuild defaults when there is none, and shows them. The repeat,
 * time and mode dialogs report back through getChooseWeek, getTime and onSelected, which update
 * those fields and labels. The title bar's right button runs setTimer. setTimer builds a
 * seven-character day mask, parses the shown time back to 24-hour form and passes the TimerBuild
 * to the presenter. showDialog and hideDialog are the view callbacks that show and hide a waiting
 * dialog.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.ESeriesAppmtAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.presenter.ESeriesAppmtPresenter;
import com.ls.conga1990.presenter.IESeriesAppmtView;
import com.ls.conga1990.utils.ClickUtils;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.utils.ParseUtils;
import com.ls.conga1990.widget.ESeriesModelSelectionDialog;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.ModifyScheduleDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.ls.conga1990.widget.RepeatDialog;

import java.util.ArrayList;

public class AddESeriesAppmtActivity extends BaseActivity implements RepeatDialog.FragmentInteraction,
        ModelSettingView.OnAppointmentModelSelected, ModifyScheduleDialog.FragmentInteraction,
        IESeriesAppmtView {

    @BindView(R.id.lay_clean_time)
    LinearLayout layCleanTime;
    @BindView(R.id.lay_suction_setting)
    LinearLayout laySuctionSetting;
    @BindView(R.id.lay_week)
    LinearLayout layWeek;
    @BindView(R.id.mStatusView)
    View mStatusView;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_week)
    RegularTextView tvWeek;
    @BindView(R.id.tv_clean_time)
    RegularTextView tvCleanTime;
    @BindView(R.id.tv_suction_setting)
    RegularTextView tvSuctionSetting;
    /**
     * Day indices for the repeat, where index i matches character i of the loops string.
     */
    private ArrayList<Integer> weekIdList;
    private ESeriesAppmtPresenter mPresenter;
    private ESeriesAppmtBean appmtBean;
    private String devId;
    /**
     * Reused by setTimer, so the devId and timeId set at load go out with the edited values.
     */
    private ESeriesAppmtPresenter.TimerBuild timerBuild;
    private ESeriesModelSelectionDialog modeSelectionDialog;
    private String fanLevel;
    /**
     * Passed to the time dialog as its starting value; setTimer instead reads the time back from
     * the label.
     */
    private String time;
    private String waterPump;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_s_series_appmt;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        weekIdList = new ArrayList<>();
        // Null when the intent has no ModelData, which selects the default branch below.
        appmtBean = (ESeriesAppmtBean) getIntent().getSerializableExtra("ModelData");
        devId = getIntent().getStringExtra("devId");
        timerBuild = new ESeriesAppmtPresenter.TimerBuild();
        mPresenter = new ESeriesAppmtPresenter();
        // The presenter is bound here, before any click can reach setTimer.
        mPresenter.bindingView(this, this,devId);
        if (appmtBean != null) {
            LogUtil.e("appmtBean", JSON.toJSONString(appmtBean));
            fanLevel = appmtBean.getFanLevel();
            waterPump = appmtBean.getWaterPump();
            time = appmtBean.getTime();
            // Each '1' in loops records its index, for example "1010000" gives [0, 2].
            for (int i = 0; i < appmtBean.getLoops().length(); i++) {
                if (appmtBean.getLoops().charAt(i) == '1')
                    weekIdList.add(i);
            }
            // timeId is copied from the bean, so submitting updates that schedule's id.
            timerBuild
                    .setDevId(devId)
                    .setFanMode(fanLevel)
                    .setWaterMode(waterPump)
                    .setTimeId(appmtBean.getTimeId() + "")
                    .setLoops(appmtBean.getLoops())
                    .setTime(appmtBean.getTime());
            // The lookup key is fanLevel and waterPump joined by "/", and element 0 is the label
            // shown.
            String appoinModel = ModelSettingView.getAppoinModel(mContext, fanLevel + "/" + waterPump)[0];
            LogUtil.e("appmtBean",time+"----"+fanLevel+"---"+waterPump);
            tvSuctionSetting.setText(appoinModel);
            tvCleanTime.setText(ESeriesAppmtAdapter.getTime(this, appmtBean.getTime()));
            // The week label is rebuilt from loops by the adapter helper instead of reusing
            // weekIdList.
            ArrayList<Integer> idList = ESeriesAppmtAdapter.getWeekIdList(appmtBean.getLoops());
            if (!DataUtils.isEmptyList(idList)) {
                tvWeek.setText(ParseUtils.timingPrompt(idList, mContext));
            } else {
                tvWeek.setText(mContext.getString(R.string.laser_never));
            }
        }else {
            fanLevel = timerBuild.getFanMode();
            waterPump = timerBuild.getWaterMode();
            time = timerBuild.getTime();
            // The default time is shown as stored, without the formatting used for a loaded bean.
            tvCleanTime.setText(timerBuild.getTime());
            // The label is fixed text; fanLevel and waterPump keep whatever TimerBuild returns.
            tvSuctionSetting.setText(getResources().getString(R.string.Gentle_mode)
                    + "/" + getResources().getString(R.string.laser_medium));
        }

    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.setRightOnClickListener(v -> setTimer());
        titlebar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置预约
     */
    private void setTimer() {
        // One '0' per day; each id i replaces character i, so [0, 2] gives "1010000". Ids must
        // fall within 0–6 to keep the mask seven characters long.
        StringBuilder stringBuilder = new StringBuilder("0000000");
        if (!DataUtils.isEmptyList(weekIdList)) {
            for (Integer integer : weekIdList) {
                stringBuilder.replace(integer, integer + 1, "1");
                LogUtil.e("weekId", integer + "");
            }
        }
        timerBuild
                .setTime(getTextTime())
                .setFanMode(fanLevel)
                .setWaterMode(waterPump)
                .setLoops(stringBuilder.toString());
        // The presenter sends the built schedule using the devId given at binding.
        mPresenter.setTimer(timerBuild);
    }

    @OnClick({R.id.lay_clean_time, R.id.lay_suction_setting, R.id.lay_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_week:
                // Each dialog opens only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    RepeatDialog dialog = new RepeatDialog();
                    Bundle bundle = new Bundle();
                    // The dialog receives the current days and returns its choice through
                    // getChooseWeek.
                    bundle.putIntegerArrayList("period", weekIdList);
                    dialog.setArguments(bundle);
                    FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                    tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // All three dialogs are shown under the same "df" tag.
                    dialog.show(tran, "df");
                }
                break;
            case R.id.lay_clean_time:
                if (ClickUtils.isFastClick()) {
                    ModifyScheduleDialog modifyScheduleDialog = new ModifyScheduleDialog();
                    Bundle data = new Bundle();
                    // The dialog starts from the stored time string and reports back through
                    // getTime.
                    data.putString("time", time);
                    modifyScheduleDialog.setArguments(data);
                    FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
                    tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    modifyScheduleDialog.show(tran, "df");
                }

                break;
            case R.id.lay_suction_setting:
                if (ClickUtils.isFastClick()) {
                    // The mode dialog is created once and reused; the other two are created anew
                    // on each open.
                    if (modeSelectionDialog == null) {
                        modeSelectionDialog = new ESeriesModelSelectionDialog();
                    }
                    // A new bean carrying only the current fan and pump values is handed to the
                    // dialog.
                    ESeriesAppmtBean eSeriesAppmtBean = new ESeriesAppmtBean();
                    eSeriesAppmtBean.setFanLevel(fanLevel);
                    eSeriesAppmtBean.setWaterPump(waterPump);
                    modeSelectionDialog.setAppmtValue(eSeriesAppmtBean);
                    FragmentTransaction modelTran = getSupportFragmentManager().beginTransaction();
                    modelTran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    modeSelectionDialog.showDialogFragment(modelTran, "df");
                }
                break;
        }
    }

    /**
     * Turns the label back into "HH:mm". Characters 2–6 hold the time, and PM hours other than 12
     * and 0 gain 12, so "PM03:15" becomes "15:15" and "PM12:05" stays "12:05".
     */
    private String getTextTime() {
        String textTime = null;
        if (!TextUtils.isEmpty(tvCleanTime.getText().toString())) {
            if (tvCleanTime.getText().toString().contains("AM")) {
                textTime = (tvCleanTime.getText().toString()).substring(2, 7);
            } else if (tvCleanTime.getText().toString().contains("PM")) {
                String time = (tvCleanTime.getText().toString()).substring(2, 7);
                String[] timeArr = time.split(":");
                if (Integer.valueOf(timeArr[0]) == 12 || Integer.valueOf(timeArr[0]) == 0) {
                    textTime = time;
                } else {
                    //加上12
                    String hour = Integer.valueOf(timeArr[0]) + 12 + "";
                    textTime = hour + ":" + timeArr[1];
                }
            }
        }
        // An empty label, or one with neither AM nor PM, falls back to the TimerBuild time.
        return textTime == null ? timerBuild.getTime() : textTime;
    }


    @Override
    public void getChooseWeek(ArrayList<Integer> list) {
        // The list is cleared first so days removed in the dialog drop out; an empty choice makes
        // setTimer send "0000000".
        weekIdList.clear();
        if (!DataUtils.isEmptyList(list)) {
            weekIdList.addAll(list);
            tvWeek.setText(ParseUtils.timingPrompt(list, this));
        } else {
            tvWeek.setText(getString(R.string.laser_never));
        }
    }

    @Override
    public void onSelected(String model_type, String fanAndPump, String model_detail) {
        tvSuctionSetting.setText(model_type);
        // fanAndPump must hold two parts around "/", or reading split[1] throws.
        String[] split = fanAndPump.split("/");
        fanLevel = split[0];
        waterPump = split[1];
        LogUtil.e("onSelected",fanLevel+":"+waterPump);
    }

    @Override
    public void getTime(int totalMinutes, String timeStr) {
        // timeStr is kept for the next dialog; the label is built from totalMinutes and parsed
        // again by getTextTime.
        time = timeStr;
        tvCleanTime.setText(ParseUtils.timeConversion(totalMinutes));
    }

    @Override
    public void showDialog() {
        showWaitingDialog("",false);
    }

    @Override
    public void hideDialog() {
        dismissWaitingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released from the view and the reference cleared when the screen is
        // destroyed.
        mPresenter.unbundlingView();
        mPresenter = null;
    }
}
