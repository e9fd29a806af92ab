/*
 * Lists the user's devices and chooses the current one. initContentView builds the adapter and
 * RobotPresenter, then starts an auto refresh. The refresh listener from initViewEvent calls
 * getHomeList. The presenter answers through IRobotView: getDeviceList fills the list, and
 * hideDialog or onError stops the spinner. The list also reloads on RobotsBean events, on home
 * status updates and on results from RobotsDetFragment. Tapping a row opens RobotsDetFragment with
 * that device and the list size.
 */
package com.ls.conga1990.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.ChooseNormalOrBluetoothActivity;
import com.ls.conga1990.adapter.RobotsAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.RobotsBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IRobotView;
import com.ls.conga1990.presenter.RobotPresenter;
import com.ls.conga1990.utils.DataUtils;
import com.ls.conga1990.widget.EmptyView;
import com.ls.conga1990.widget.RegularTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobotsFragment extends BaseFragment implements IRobotView {

    /**
     * The fragment's own copy that backs the adapter. Click positions index into this list.
     */
    private ArrayList<DeviceBean> deviceBeanList;

    private RobotsAdapter robotsAdapter;

    private RobotPresenter robotPresenter;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_robots)
    RecyclerView rvRobots;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_select_robot)
    RegularTextView tvSelectRobot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_robots;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        deviceBeanList = new ArrayList<>();
        robotsAdapter = new RobotsAdapter(getContext());
        rvRobots.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRobots.setAdapter(robotsAdapter);

        robotPresenter = new RobotPresenter();
        // Binds this fragment as the presenter's view. onDestroyUnbindView unbinds it again.
        robotPresenter.bindingView(getContext(), this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        refreshLayout.setOnRefreshListener(v -> {
            robotPresenter.getHomeList();
        });
        // Only pull-to-refresh is used. The whole list comes back in one call.
        refreshLayout.setEnableLoadMore(false);
        // 标题栏点击事件
        titlebar.setRightOnClickListener(v -> addRobot());

        titlebar.setLeftOnClickListener(v -> NavigationManager.finishFragment(getBaseFragment()));

        llAdd.setOnClickListener(v -> addRobot());

        robotsAdapter.setOnItemClickListener((group, holder, position) -> {
            RobotsDetFragment robotsDetFragment = new RobotsDetFragment();
            // The size lets the detail screen hide its add icon when there is only one device.
            robotsDetFragment.setBuild(new NavigationManager.Build().setModel(deviceBeanList.get(position)).setSize(deviceBeanList.size()));
            NavigationManager.startFragment(getBaseFragment(), robotsDetFragment, R.id.fl_fragment);
        });
    }

    private void addRobot() {
        startActivity(new Intent(getContext(), ChooseNormalOrBluetoothActivity.class));
    }


    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    protected void onDestroyUnbindView() {
        super.onDestroyUnbindView();
        robotPresenter.unbundlingView();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {
        // Completion and error both only stop the refresh spinner.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(String code, String error) {
        refreshLayout.finishRefresh();

    }

    @Override
    public void getDevice(DeviceBean deviceBean) {

    }

    /**
     * With an empty result the list view shows the empty state and the add button. The current
     * device is then chosen: the stored devId if it is in the list, otherwise the first device.
     * For example, stored "b" with [a, b, c] gives b, stored "z" gives a, and an empty list sets
     * no device.
     */
    @Override
    public void getDeviceList(ArrayList<DeviceBean> deviceList) {
        deviceBeanList.clear();
        if (DataUtils.isEmptyList(deviceList)) {
            emptyView.showEmpty(true);
            llAdd.setVisibility(View.VISIBLE);
            tvSelectRobot.setVisibility(View.GONE);
        } else {
            emptyView.showEmpty(false);
            llAdd.setVisibility(View.GONE);
            tvSelectRobot.setVisibility(View.VISIBLE);
            deviceBeanList.addAll(deviceList);
        }


        PrefUtil prefUtil = PrefUtil.getDefault();
        String devId = prefUtil.getString("devId", null);
        DeviceBean deviceBean = null;
        if (!TextUtils.isEmpty(devId)) {
            for (DeviceBean db : deviceList) {
                // The loop does not break, so with duplicate ids the last match is kept.
                if (devId.equals(db.getDevId())) {
                    deviceBean = db;
                }
            }
        }
        // Fall back to the first device, if there is any
        if ((deviceBean == null || TextUtils.isEmpty(devId)) && !DataUtils.isEmptyList(deviceList)) {
            deviceBean = deviceList.get(0);
        }
        // The manager gets the presenter's list, while the adapter gets this fragment's copy.
        DeviceManager.getInstance().setDeviceBeanList(deviceList);
        if (deviceBean != null) {
            DeviceManager.setDevice(deviceBean);
        }
        robotsAdapter.setNewData(deviceBeanList);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRobotsBean(RobotsBean robotsBean) {
        robotPresenter.getHomeList();
    }

    @Override
    public void onHomeStatusUpdate() {
        robotPresenter.getHomeList();

    }

    @Override
    public void onActivityResult(NavigationManager.Build build) {
        // A rename patches the matching entry in place and redraws the list, without a reload.
        if (TextUtils.equals("EditNameFragment", build.getFragmentId())) {
            if (!DataUtils.isEmptyList(deviceBeanList)) {
                for (DeviceBean deviceBean : deviceBeanList) {
                    if (deviceBean.getDevId().equals(build.getDevId())) {
                        deviceBean.setName(build.getName());
                    }
                }
            }
            robotsAdapter.setNewData(deviceBeanList);
        }

        if (TextUtils.equals("RobotsDetFragment", build.getFragmentId())) {
            // Returning from the detail screen reloads the list from the presenter.
            robotPresenter.getHomeList();
        }

    }
}
