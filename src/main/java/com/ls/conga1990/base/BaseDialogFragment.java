/*
 * Base for bottom-sheet dialogs tied to one device. It inflates and binds the layout, stays
 * registered on EventBus while its view exists, slides the content in on resume and slides it out
 * before dismissing. onCreateView runs initContentView, initViewData and initViewEvent in that
 * order, and onDestroyView unregisters and unbinds. Callers set it up with the chained setters,
 * then call showDialogFragment; posted RefreshBean and NavigationManager.Build events reach every
 * registered instance on the main thread.
 */
package com.ls.conga1990.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ls.conga1990.R;
import com.ls.conga1990.bean.RefreshBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.presenter.IDevice;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialogFragment extends DialogFragment implements IDevice {

    protected BaseFragment baseFragment;
    protected Activity mActivity;

    protected Unbinder mUnBinder;
    protected ITuyaDevice iTuyaDevice;
    private NavigationManager.Build build;

    /**
     * Cleared when the out animation starts and set again when it ends; dismissDialog does nothing
     * while it is false.
     */
    protected boolean isHide = true;
    /**
     * Cleared by onPause so that resuming after a pause does not replay the in animation, and set
     * again when the out animation ends.
     */
    protected boolean isShowAnim = true;


    protected String devId;
    protected String pid;
    protected boolean isStart;
    /**
     * Root view from onCreateView; it stays null when getLayoutId returns 0.
     */
    View view = null;

    @Override
    public void onAttach(Context context) {
        // The cast needs the host context to be an Activity.
        mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A layout id of 0 skips inflation and binding and leaves mUnBinder null, which
        // onDestroyView checks for.
        if (getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
            mUnBinder = ButterKnife.bind(this, view);
        }
        initContentView();
        initViewData();
        initViewEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyUnbindView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Overrides should call super so that this registration stays paired with the unregister in
     * onDestroyUnbindView.
     */
    protected void initContentView() {
        EventBus.getDefault().register(this);
    }

    public void initViewData() {
    }

    public void initViewEvent() {
    }

    protected void onDestroyUnbindView() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLayout(RefreshBean refreshBean) {
        getDevice(refreshBean.getDeviceBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityResult(NavigationManager.Build result) {
        onActivityResult(result);
    }

    public BaseDialogFragment setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        return this;
    }

    /**
     * Creates the device handle right away for the given id.
     */
    public BaseDialogFragment setDevId(String devId) {
        this.devId = devId;
        iTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        return this;
    }

    /**
     * Takes the device id held by DeviceManager and stores it in devId; if that lookup throws, the
     * previous devId is returned unchanged.
     */
    public String getDevId() {
        try {
            devId = DeviceManager.getInstance().getDB().getDevId();
        } catch (Exception e) {

        }
        return devId;
    }


    public BaseDialogFragment setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * Shows the dialog through the given transaction and returns this instead of the commit id.
     */
    public BaseDialogFragment showDialogFragment(FragmentTransaction fragmentTransaction, String tag) {
        show(fragmentTransaction, tag);
        return this;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    /**
     * Builds a handle only when none exists, so a handle made by setDevId is kept even if getDevId
     * now returns another id; any exception leaves the field as it was.
     */
    public ITuyaDevice getTuyaDevice(){
        try {
            if (iTuyaDevice == null) {
                iTuyaDevice = TuyaHomeSdk.newDeviceInstance(getDevId());
            }
        } catch (Exception e) {

        }
        return iTuyaDevice;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bottom-aligned, full-width window in the BottomDialog style; a touch outside cancels it
        // straight away, without going through dismissDialog.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Returning true for the back key stops the default cancel, so dismissDialog can play the
        // out animation before the dialog closes.
        dialog.setOnKeyListener((dialog1, keyCode, event) ->
        {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置部分（可设置控件）
        Window window = this.getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A transparent background, full width and wrapped height are applied again on every
        // resume.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams winlp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(winlp);

        if (isShowAnim) {
            this.view.startAnimation(getInAnimation());
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        this.isShowAnim = false;
    }

    public Animation getInAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
    }

    public Animation getOutAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
    }


    /**
     * Plays the out animation on the root view and calls dismiss when it ends; the end also resets
     * isShowAnim so the next show animates in again.
     */
    public void dismissDialog() {
        if (isHide) {
            Animation outAnimation = getOutAnimation();
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isHide = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isShowAnim = true;
                    isHide = true;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(outAnimation);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A nextAnim of 0 makes loadAnimation throw, so the catch falls back to the default;
        // otherwise the loaded animation reports its start and end through onAnimaStart and
        // onAnimanEnd.
        try {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    onAnimaStart();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onAnimanEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return anim;
        } catch (Exception e) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }


    public NavigationManager.Build getBuild() {
        return build;
    }

    /**
     * Stores the navigation payload for later getBuild calls and returns this for chaining.
     */
    public BaseDialogFragment setBuild(NavigationManager.Build build) {
        this.build = build;
        return this;
    }
}
