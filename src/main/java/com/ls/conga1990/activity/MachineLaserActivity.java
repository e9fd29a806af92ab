/*
 * Hosts the robot panel fragment and shows the states that MachineLaserPresenter reports back to
 * this screen. initContentView reads the device id from DeviceManager, binds a new presenter to
 * this activity and places a MachineLaserFragment with the same id into fl_laser. Faults show in
 * one reused FaultDialog, robot messages appear as toasts, and a save-new-map request asks the
 * user and sends "apply" or "discard". The work-status text can only change after
 * setDepthAndWallCleanView has handed in its TextView. The presenter is unbound in onDestroy.
 */
package com.ls.conga1990.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.FaultEvent;
import com.ls.conga1990.bean.MessageBean;
import com.ls.conga1990.fragment.MachineLaserFragment;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IMachineLaserState;
import com.ls.conga1990.presenter.IMachineLaserView;
import com.ls.conga1990.presenter.MachineLaserPresenter;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.widget.CommonDialog;
import com.ls.conga1990.widget.FaultDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 激光扫地机主页 (D800 series): MachineLaserFragment is the panel; this screen shows the robot's
 * global states (fault, message, save-new-map request) that MachineLaserPresenter reports.
 */
public class MachineLaserActivity extends BaseActivity implements IMachineLaserView, IMachineLaserState {

    /**
     * dp "105" work states in which no task is under way.
     */
    private static final List<String> IDLE = Arrays.asList("standby", "sleep", "charging", "charge_done", "fault");

    private MachineLaserPresenter mPresenter;
    private MachineLaserFragment mFragment;
    private FaultDialog faultDialog;
    private TextView tvWorkStatus;

    /**
     * True while a cleaning task is under way, paused included, so it has to be ended before the
     * map is edited.
     */
    public static boolean isEndTheCurrentTask(String workState) {
        // A null state counts as idle. For example, "pause" is not in IDLE, so it returns true,
        // while "charging" returns false.
        return workState != null && !IDLE.contains(workState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_machine_laser;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        String devId = DeviceManager.getInstance().getDevId();
        mPresenter = new MachineLaserPresenter();
        // The activity is passed for every role the binding takes, so the presenter's view and
        // state callbacks below arrive on this screen.
        mPresenter.bindingView(this, this, this, devId);
        mFragment = new MachineLaserFragment();
        // The id is set before the fragment is committed, so the fragment already has it once it
        // is attached.
        mFragment.setDevId(devId);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_laser, mFragment).commit();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unbundlingView();
        super.onDestroy();
    }

    public MachineLaserPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Back closes the panel's inner page (device detail) first.
     */
    @Override
    public void onBackPressed() {
        // The fragment's own child back stack is popped first. Only when it is empty does back
        // leave the activity.
        if (mFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            NavigationManager.finishFragment(mFragment);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFaultState(FaultEvent event) {
        // Code 0 means no fault: nothing is shown, and an open dialog is left as it is.
        if (event.getFault() == 0) {
            return;
        }
        String msg = CommandUtils.getMsgByFault(this, String.valueOf(event.getFault()));
        // Only one dialog is kept. A later fault replaces its text instead of stacking a second
        // dialog.
        if (faultDialog == null) {
            faultDialog = new FaultDialog(this, msg);
        } else {
            faultDialog.setValue(msg);
        }
        faultDialog.show();
    }

    @Override
    public void onMessagState(MessageBean messageBean) {
        // The robot's message code is formatted into the laser_robot_message string.
        showToast(getString(R.string.laser_robot_message, messageBean.getCode()));
    }

    @Override
    public void showSaveNewMapDialog() {
        // Confirming sends "apply" and cancelling sends "discard", so each answer reports the
        // user's choice.
        new CommonDialog(this)
                .setTitleText(getString(R.string.laser_save_new_map))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ok))
                .setOnDialogClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        sendSaveNewMapState("apply");
                    }

                    @Override
                    public void onCancel() {
                        sendSaveNewMapState("discard");
                    }
                }).showDialog();
    }

    private void sendSaveNewMapState(String state) {
        // The null listener means the result of the send is not handled here.
        MachineLaserPresenter.sendSaveNewMapState(this, state, null);
    }

    /**
     * mode is "depth" or "wall" while that clean is on, "" otherwise.
     */
    @Override
    public void onDepthAndWallClean(String suctionType, String mode, boolean isWorking, String tipleClickCode, String mopStatus) {
        // Nothing changes until the view has been handed in, or while not working, and the text is
        // not reset when work stops. For example, mode "wall" shows laser_wall_clean, and "" shows
        // cleaning.
        if (tvWorkStatus != null && isWorking) {
            tvWorkStatus.setText("depth".equals(mode) ? R.string.laser_depth_clean : "wall".equals(mode) ? R.string.laser_wall_clean : R.string.cleaning);
        }
    }

    @Override
    public void setDepthAndWallCleanView(TextView tvWorkStatus, LinearLayout llWorkMessage) {
        // Keeps the status view so that later onDepthAndWallClean calls can write to it.
        this.tvWorkStatus = tvWorkStatus;
    }
}
