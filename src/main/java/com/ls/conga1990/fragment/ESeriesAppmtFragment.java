/*
 * Shows the timer schedules of one device as a pull-to-refresh list. ESeriesAppmtPresenter fetches
 * the timers and answers through the IESeriesAppmtView callbacks, which fill ESeriesAppmtAdapters
 * and switch the empty view on or off. Every reload goes through refreshLayout.autoRefresh, which
 * fires the refresh listener and so calls mPresenter.getTimerList. A reload runs on first display,
 * on a TimerBuild event, after a delete, when a device arrives, and when the page becomes visible
 * with no rows. The title text and left-button visibility come from the "text" and "isShowLeft"
 * arguments that setScheduleLayout writes, and are carried across saved state.
 */
package com.ls.conga1990.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.ESeriesAppmtAdapters;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.ESeriesAppmtPresenter;
import com.ls.conga1990.presenter.IESeriesAppmtView;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ESeriesAppmtFragment extends BaseFragment implements IESeriesAppmtView {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.rv_schedules)
    RecyclerView rvSchedules;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ESeriesAppmtAdapters mAdapter;
    /**
     * Created in initContentView and set to null in onDestroyUnbindView, so any code reached after
     * teardown must check it for null.
     */
    private ESeriesAppmtPresenter mPresenter;
    /**
     * Kept, with text, only so onSaveState can write the title and left-button flag back out.
     */
    private boolean isShowLeft;
    private String text;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appmt;
    }


    @Override
    protected void initContentView(){
        super.initContentView();
        // Without arguments the title bar keeps whatever the layout gives it.
        if (getArguments() != null) {
            String text = getArguments().getString("text");
            titlebar.setTitle(text);
            titlebar.setLeftImageShow(getArguments().getBoolean("isShowLeft"));
        }
        mPresenter = new ESeriesAppmtPresenter();
        // The presenter is tied to the device id from getDevId and reports back through this
        // fragment's IESeriesAppmtView methods.
        mPresenter.bindingView(mActivity, this, getDevId());
        mAdapter = new ESeriesAppmtAdapters(mActivity);
        // The adapter gets the same presenter instance that the refresh listener uses.
        mAdapter.setAppmentPresenter(mPresenter);
        LinearLayoutManager linearLayout = new LinearLayoutManager(mActivity);
        rvSchedules.setLayoutManager(linearLayout);
        rvSchedules.setAdapter(mAdapter);
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The null check covers a refresh that fires after onDestroyUnbindView has cleared
                // the presenter.
                if (mPresenter != null)
                    mPresenter.getTimerList();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // The listener must be set before this call, because autoRefresh starts the refresh that
        // invokes it and so loads the first list.
        refreshLayout.autoRefresh();
        titlebar.setLeftOnClickListener(view -> {
            NavigationManager.finishActivity(mActivity);
        });
        titlebar.setRightOnClickListener(view -> NavigationManager.startFragmentManager(getContext(),new NavigationManager.Build().setFragmentId("AddESeriesAppmtFragment")));
    }

    /**
     * Any TimerBuild event posted on the bus reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimerBuild(ESeriesAppmtPresenter.TimerBuild timerBuild) {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroyUnbindView() {
        // Unregisters from the bus and unbinds the presenter, then drops it so that later refresh
        // callbacks do nothing.
        super.onDestroyUnbindView();
        EventBus.getDefault().unregister(this);
        mPresenter.unbundlingView();
        mPresenter = null;
    }

    @Override
    public void getTimerList(TimerTask model) {
        // A null result leaves the current rows in place; either way finishRefresh still runs so
        // the spinner stops.
        if (model != null) {
            mAdapter.setNewData(model.getTimerList());
            emptyView.showEmpty(DataUtils.isEmptyList(model.getTimerList()));
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void deleteTimerState(boolean state) {
        // Reloads whatever the outcome, so the list shows what the device now holds.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the arguments onto the given fragment, which may differ from this one, while the
     * fields set here belong to this instance; it must run before that fragment's initContentView
     * reads them.
     */
    public void setScheduleLayout(ESeriesAppmtFragment fragment, String text, boolean isShowLeft) {
        this.isShowLeft = isShowLeft;
        this.text = text;
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        bundle.putBoolean("isShowLeft", isShowLeft);
        fragment.setArguments(bundle);
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        // Nothing is saved when text is empty, which matches the null check in onRestoreState.
        if (!TextUtils.isEmpty(text)) {
            bundle.putString("text", text);
            bundle.putBoolean("isShowLeft", isShowLeft);
        }
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        if (bundle.getString("text") != null) {
            titlebar.setTitle(bundle.getString("text"));
            titlebar.setLeftImageShow(bundle.getBoolean("isShowLeft"));
        }

    }

    @Override
    public void isRealVisible(boolean isVisible) {
        super.isRealVisible(isVisible);
        LogUtil.e("isRealVisible",isVisible+"");
        // Only an empty list is reloaded on becoming visible; a list that already has rows is left
        // as is.
        if (isVisible) {
            if (DataUtils.isEmptyList(mAdapter.getData()))
                refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getDevice(DeviceBean device) {
        // A newly delivered device also triggers a reload.
        refreshLayout.autoRefresh();
    }
}
