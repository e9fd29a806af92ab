/*
 * Drives the settings screen: it fills a list of setting rows, shows the signed-in user's display
 * name, and sends taps to other screens or to the logout flow. initContentView builds the adapter
 * and binds a UserPresenter with this fragment as its IUserView. initViewEvent then attaches click
 * handlers to that adapter and these views, so it relies on initContentView having run first. The
 * name is read again from the Tuya user on every resume. When a status event reports that the
 * current device was removed, every fragment is closed through NavigationManager.
 */
package com.ls.conga1990.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.SettingAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.bean.RobotStatusBean;
import com.ls.conga1990.bean.SettingBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IUserView;
import com.ls.conga1990.presenter.UserPresenter;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class SettingFragment extends BaseFragment implements View.OnClickListener, IUserView {


    @BindView(R.id.tv_user_name)
    RegularTextView tvUserName;
    @BindView(R.id.tv_log_out)
    RegularTextView tvLogOut;
    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;
    SettingAdapter settingAdapter;
    @BindView(R.id.tv_user_admin)
    RegularTextView tvUserAdmin;
    UserPresenter userPresenter;
    private boolean isFinishAll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        settingAdapter = new SettingAdapter(mActivity);
        rvSetting.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSetting.setAdapter(settingAdapter);
        // Rows come from SettingBean.getList. startPage maps clicks by index into this list, so
        // the list order decides which screen each row opens.
        settingAdapter.setNewData(new SettingBean().getList(mActivity));
        userPresenter = new UserPresenter();
        // The presenter is bound before initUser runs, because initUser calls exitLogin on it when
        // no user is signed in.
        userPresenter.bindingView(getContext(), this);
        initUser();

    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // The listener passes on only the adapter position, and startPage turns that position into
        // a destination.
        settingAdapter.setOnItemClickListener((group, holder, position) -> startPage(position));
        tvLogOut.setOnClickListener(this);
        tvUserAdmin.setOnClickListener(this);

    }


    /**
     * Maps positions 0 to 4 onto destinations, and any other position does nothing. Position 0
     * depends on the device count: with 2 or more devices it opens the RobotsFragment list, and
     * with 0 or 1 it opens RobotsDetFragment directly for the device from DeviceManager.getDB().
     * Positions 1 to 4 open screens by fragment id through startFragmentManager, not inside the
     * R.id.fl_fragment container.
     */
    private void startPage(int position) {
        setBaseFragment(this);
        switch (position) {
            case 0:
                if (DeviceManager.getInstance().getDeviceBeanList().size() > 1) {
                    NavigationManager.startFragment(this, new RobotsFragment(), R.id.fl_fragment);
                } else {
                    RobotsDetFragment robotsDetFragment = new RobotsDetFragment();
                    robotsDetFragment.setBuild(new NavigationManager.Build().setModel(DeviceManager.getInstance().getDB()));
                    NavigationManager.startFragment(this, robotsDetFragment, R.id.fl_fragment);
                }

                break;
            case 1:

                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId("NotificationFragment"));

                break;
            case 2:
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId("APPSettingFragment"));
                break;
            case 3:
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId("VirtualAssistantsFragment"));

                break;
            case 4:
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId("HelpFragment"));

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_log_out:
                showLogoutDialog();
                break;
            case R.id.tv_user_admin:
                NavigationManager.startFragment(this, new UserAdminFragment(), R.id.fl_fragment);
                break;
        }
    }

    /**
     * The presenter's logout runs only after the user confirms in the dialog. Cancelling leaves
     * the session as it is.
     */
    private void showLogoutDialog() {
        new CommonDialog(mActivity)
                .setTitleText(getString(R.string.log_out_hint))
                .setConfirmText(getString(R.string.yes_log_out))
                .setOnDialogClickListener(() -> userPresenter.logout())
                .showDialog();
    }

    /**
     * These are the IUserView hooks. They show and dismiss a waiting dialog with the logging-out
     * text.
     */
    @Override
    public void showDialog() {
        showWaitingDialog(R.string.logouting, true);
    }

    @Override
    public void hideDialog() {
        dismissWaitingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so a nickname changed on another screen shows when the user
        // comes back.
        initUser();
    }

    @Override
    protected void onDestroyUnbindView() {
        super.onDestroyUnbindView();
        // Releases the presenter's view binding and pairs with bindingView in initContentView.
        userPresenter.unbundlingView();
    }


    private void initUser() {
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getNickName())) {
                if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getEmail())) {
                    tvUserName.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
                } else {
                    tvUserName.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());

                }
            } else {
                tvUserName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());

            }
        } else {
            userPresenter.exitLogin(false);
        }
    }

    /**
     * Lets other code set the label directly, without waiting for the next onResume.
     */
    public void updateNickName(String nickName) {
        tvUserName.setText(nickName);
    }

    @Override
    public void onDevice(RefreshBean refreshBean) {
        super.onDevice(refreshBean);
        if (refreshBean.isSelectedHome()) {
            isFinishAll = true;
        }
    }

    @Override
    public void onRobotStatus(RobotStatusBean robotStatusBean) {
        super.onRobotStatus(robotStatusBean);
        // Only the removal of the current device triggers closing every fragment. Other status
        // updates go no further than the base class.
        if (robotStatusBean.isRemoveCurDev()) {
            Log.e("finishAllFragment", "我进来了onRobotStatus");
            NavigationManager.finishAllFragment(this);
        }
    }
}
