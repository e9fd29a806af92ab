/*
 * A home-screen switcher dialog with three entries (manual control, quick clean and scheduled
 * plans), each of which closes the dialog and opens the matching fragment through
 * NavigationManager. Its views are injected into the @BindView fields, and initViewEvent then
 * wires the close icon, the backdrop and the entries.
 */
package com.ls.conga1990.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseDialogFragment;
import com.ls.conga1990.manager.NavigationManager;

//首页切换
public class SwitchDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_manual_control)
    LinearLayout llManualControl;
    @BindView(R.id.ll_quick_clean)
    LinearLayout llQuickClean;
    @BindView(R.id.ll_select_plan)
    LinearLayout llSelectPlan;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;



    private int viewId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_switch;
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        ivClose.setOnClickListener(view -> {
            dismissDialog();
        });
        // Tapping the outer backdrop also closes the dialog.
        rlDialog.setOnClickListener(view -> {
            dismissDialog();
        });
        // This empty listener makes the inner panel consume taps, so taps on it don't reach
        // rlDialog and close the dialog.
        llLayout.setOnClickListener(view -> {

        });
        llManualControl.setOnClickListener(this);
        llQuickClean.setOnClickListener(this);
        llSelectPlan.setOnClickListener(this);
    }

    //手动
    public void manualControl() {
        NavigationManager.Build build = new NavigationManager.Build();
        build.setFragmentId("ManualControlFragment");
        NavigationManager.startFragmentManager(getContext(), build); //手动
    }

    public void quickClean() {
        NavigationManager.Build build = new NavigationManager.Build();
        build.setFragmentId("QuickCleanFragment");
        NavigationManager.startFragmentManager(getContext(), build); //快速
    }


    public void selectPlan() {
        NavigationManager.Build build = new NavigationManager.Build();
        build.setFragmentId("ESeriesAppmtFragment");
        NavigationManager.startFragmentManager(getContext(), build); //预约
    }

    @Override
    public void onClick(View v) {

        // The dialog is dismissed before navigating, and ids other than the three entries only
        // close it.
        viewId = v.getId();
        dismissDialog();

        switch (viewId) {

            case R.id.ll_manual_control://手动
                manualControl();
                break;
            case R.id.ll_quick_clean://快速

                quickClean();
                break;
            case R.id.ll_select_plan://预约

                selectPlan();
                break;

        }
    }
}
