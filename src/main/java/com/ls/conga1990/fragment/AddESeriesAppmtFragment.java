/*
 * Creates or edits a scheduled timer for a device. The screen has an on/off switch, a time row, a
 * seven-column grid of days and a mode selector. The title bar's right button packs their values
 * into a TimerBuild and hands it to ESeriesAppmtPresenter. If setAppmtBean was called before
 * initViewData, the existing timer's modes, time, days and on/off state are loaded into the views;
 * otherwise defaults are shown. Days travel as a seven-character loops string: the first character
 * stands for the grid's last position, and the other six stand for positions 0 to 5. The chosen
 * time comes back from SelectedTimeFragment through onActivityResult.
 */
package com.ls.conga1990.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.WeeksAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.ESeriesAppmtBean;
import com.ls.conga1990.bean.WeekBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.ESeriesAppmtPresenter;
import com.ls.conga1990.presenter.IESeriesAppmtView;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.widget.ESeriesModelSelectionDialog;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.RegularTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加预约
 */
public class AddESeriesAppmtFragment extends BaseFragment implements IESeriesAppmtView {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_time)
    RegularTextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.mv_view)
    ModelSettingView mvView;
    /**
     * Holds the day cells; their check flags are the source of truth for the selected days until
     * setTimer reads them.
     */
    WeeksAdapter weeksAdapter;
    private ESeriesModelSelectionDialog modeSelectionDialog;
    private String devId;
    private ESeriesAppmtPresenter mPresenter;
    /**
     * Builder shared by two methods: initViewData seeds it, and setTimer fills in the edited
     * values and sends it.
     */
    private ESeriesAppmtPresenter.TimerBuild timerBuild;
    ESeriesAppmtBean appmtBean;
    private String time;
    private String fanLevel;
    private String waterPump;
    private String clearModel;
    /**
     * Grid positions of checked days; initViewData uses it to tick cells, and setTimer clears and
     * rebuilds it.
     */
    private ArrayList<Integer> weekIdList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_appmt;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        weeksAdapter = new WeeksAdapter(mActivity);
        weeksAdapter.setBaseFragment(getBaseFragment());
        // Seven columns lay the day cells out in rows of seven.
        rvWeek.setLayoutManager(new GridLayoutManager(mActivity, 7));
        rvWeek.setAdapter(weeksAdapter);
        weeksAdapter.setNewData((new WeekBean()).getList(mActivity));
        mvView.setAppm(true);
        mvView.setSendDp(false);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        timerBuild = new ESeriesAppmtPresenter.TimerBuild();
        weekIdList = new ArrayList<>();
        mPresenter = new ESeriesAppmtPresenter();
        devId = getDevId();
        mPresenter.bindingView(mActivity, this, devId);
        // Edit mode applies only when setAppmtBean supplied a bean before this method runs.
        if (appmtBean != null) {
            LogUtil.e("appmtBean", JSON.toJSONString(appmtBean));
            fanLevel = appmtBean.getFanLevel();
            waterPump = appmtBean.getWaterPump();
            clearModel = appmtBean.getClearModel();
            time = appmtBean.getTime();
            String weeks = appmtBean.getLoops();
            // loops must hold at least seven characters, and characters 1 to 6 map to grid
            // positions 0 to 5. Example: loops "1100000" gives "100000", so position 0 is added;
            // the leading '1' checked below then adds position 6, giving [0, 6].
            String weekId = weeks.substring(1, 7);
            for (int i = 0; i < weekId.length(); i++) {
                char dayFlag = weekId.charAt(i);
                if (dayFlag == '1') {
                    weekIdList.add(i);
                }
            }
            // The first character stands for the grid's last position, computed as loops length
            // minus one, which is 6 for a seven-character string.
            if (appmtBean.getLoops().charAt(0) == '1') {
                weekIdList.add(appmtBean.getLoops().length() - 1);
            }
            // Seeding the builder carries the existing timer id into setTimer, which later
            // overwrites loops and time but not the id.
            timerBuild.setDevId(devId).setFanMode(fanLevel)
                    .setWaterMode(waterPump)
                    .setTimeId(appmtBean.getTimeId() + "").setLoops(appmtBean.getLoops())
                    .setTime(appmtBean.getTime());
            LogUtil.e("appmtBean", time + "----" + fanLevel + "---" + waterPump);
            mvView.setFanStatus(fanLevel);
            mvView.setWaterStatus(waterPump);
            mvView.setCleanModel(clearModel);
            tvTime.setText(appmtBean.getTime());
            if (!DataUtils.isEmptyList(weekIdList)) {
                for (Integer week : weekIdList) {
                    // Each stored position indexes the adapter's data, so the day list must have
                    // more entries than the largest position.
                    weeksAdapter.getData().get(week).setCheck(true);
                }
                weeksAdapter.notifyDataSetChanged();
            }
            if (appmtBean.getIsOpen() == ESeriesAppmtBean.OPEN)
                ivSwitch.setSelected(true);
            else
                ivSwitch.setSelected(false);
        } else {
            // New timers start switched on, with the builder's default modes and time.
            ivSwitch.setSelected(true);
            fanLevel = timerBuild.getFanMode();
            waterPump = timerBuild.getWaterMode();
            time = timerBuild.getTime();
            tvTime.setText(timerBuild.getTime());
            mvView.setCleanModel("clean_auto");
            mvView.setFanStatus("FANNORAM");
            mvView.setWaterStatus("MEDIUM");
        }
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.setLeftOnClickListener(view -> {
            NavigationManager.finishActivity(mActivity);
        });
        titlebar.setRightOnClickListener(view -> {
            setTimer();
        });
        rlTime.setOnClickListener(view -> {
            NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setTime(tvTime.getText().toString()).setFragmentId("SelectedTimeFragment"));
        });
        ivSwitch.setOnClickListener(view -> {
            if (ivSwitch.isSelected()) {
                ivSwitch.setSelected(false);
            } else {
                ivSwitch.setSelected(true);
            }
        });
        weeksAdapter.setOnItemClickListener((group, holder, position) -> {
            WeekBean bean = weeksAdapter.getData().get(position);
            if (bean.isCheck()) {
                bean.setCheck(false);
            } else {
                bean.setCheck(true);
            }
            weeksAdapter.notifyDataSetChanged();
        });
    }

    public void setAppmtBean(ESeriesAppmtBean appmtBean) {
        this.appmtBean = appmtBean;
    }

    private void setTimer() {
        // The list is rebuilt from the check flags on each save, so any grid edits made after
        // loading take effect.
        weekIdList.clear();
        for (int i = 0; i < weeksAdapter.getData().size(); i++) {
            if (weeksAdapter.getData().get(i).isCheck()) {
                weekIdList.add(i);
            }
        }
        StringBuilder loops = new StringBuilder();
        if (!DataUtils.isEmptyList(weekIdList)) {
            // Positions are collected in ascending order. When 6 is present and the grid holds
            // seven days, 6 is the largest, so the element removed here is 6. The remaining
            // positions fill the six trailing characters. Example: checking 0, 2 and 6 gives "1"
            // plus "101000", that is "1101000", which initViewData decodes back to [0, 2, 6].
            if (weekIdList.contains(6)) {
                loops.append("1");
                weekIdList.remove(weekIdList.size() - 1);
            } else {
                loops.append("0");
            }
            StringBuilder builder = new StringBuilder("000000");
            for (Integer integer : weekIdList) {
                builder.replace(integer, integer + 1, "1");
            }
            loops.append(builder.toString());
        } else {
            // If no day is checked, loops is seven zeros.
            loops.append("0000000");
        }
        LogUtil.e("weekId", "" + loops.toString());
        timerBuild.setTime(tvTime.getText().toString()).setFanMode(mvView.getFanType())
                .setWaterMode(mvView.getWaterType()).setLoops(loops.toString())
                .setClearMode(mvView.getCleanModel()).setStatus(ivSwitch.isSelected() ? ESeriesAppmtPresenter.TimerBuild.OPEN : ESeriesAppmtPresenter.TimerBuild.CLOSE);
        // The timer is sent first; only then is the empty TimerBuild posted and the fragment
        // closed.
        mPresenter.setTimer(timerBuild);
        EventBus.getDefault().post(new ESeriesAppmtPresenter.TimerBuild());
        NavigationManager.finishFragment(this);

    }


    private String getTextTime() {
        String text = tvTime.getText().toString();
        if (text == null) {
            return timerBuild.getTime();
        }
        return text;
    }

    /**
     * Results are told apart by the id of the fragment that produced them; the time text set here
     * is what setTimer reads.
     */
    @Override
    public void onActivityResult(NavigationManager.Build build) {
        if ("ClearModelSettingFragment".equals(build.getFragmentId())) {
            mvView.setCleanModel(build.getCleanModel());
        }
        if ("SelectedTimeFragment".equals(build.getFragmentId())) {
            tvTime.setText(build.getTime());
        }

    }


}
