/*
 * Base screen for the app's activities, and the UiView that presenters and fragments talk to.
 * Subclasses give a layout id and override the init hooks. The lifecycle callbacks keep two flags
 * that say whether the screen is started or resumed, which callers read before touching the UI.
 * Toasts go through ToastUtil, and one waiting dialog is made lazily and reused for the activity's
 * life.
 */
package cn.ralvefen.commonlibrary.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import cn.ralvefen.commonlibrary.ui.base.mvp.UiView;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialogImpl;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

/**
 * 基类Activity: sets the layout, binds ButterKnife, then runs the init hooks in order.
 */
public abstract class BaseCommonActivity extends AppCompatActivity implements UiView {
    /**
     * Set to this in onCreate, so it is null before then.
     */
    protected Context mContext;
    private WaitingDialog mWaitingDialog;
    /**
     * True from onStart until onStop.
     */
    private boolean isStarted;
    /**
     * True from onResume until onPause.
     */
    private boolean isResumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        beforeSetContentView();
        setContentView(getLayoutID());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // The hooks run after binding, so @BindView fields are already set inside them.
        initContentView();
        initViewData();
        initViewEvent();
    }

    /**
     * 设置activity的layout
     */
    protected abstract int getLayoutID();

    /**
     * setContentView之前调用
     */
    protected void beforeSetContentView() {
    }

    protected void initContentView() {
    }

    public void initViewData() {
    }

    public void initViewEvent() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public boolean isActivityStarted() {
        return isStarted;
    }

    @Override
    public boolean isActivityResumed() {
        return isResumed;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Builds an explicit intent with no extras; callers that need extras use the Intent overloads.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showToast(@StringRes int stringId) {
        showToast(getString(stringId));
    }

    /**
     * Here the call shows a new toast exactly as showToast does.
     */
    @Override
    public void showOneToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showOneToast(@StringRes int stringId) {
        showToast(stringId);
    }

    /**
     * The dialog is made on first use; one already showing is closed first.
     */
    @Override
    public void showWaitingDialog(String msg, boolean cancelable) {
        if (mWaitingDialog == null) {
            mWaitingDialog = WaitingDialogImpl.newDialog(this);
        }
        if (mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        mWaitingDialog.setMessage(msg)
                .setCancelable(cancelable)
                .show();
    }

    @Override
    public void showWaitingDialog(@StringRes int stringId, boolean cancelable) {
        showWaitingDialog(getString(stringId), cancelable);
    }

    @Override
    public void dismissWaitingDialog() {
        // Does nothing when no dialog has been made yet or none is showing, so it can be called
        // freely.
        if (mWaitingDialog == null || !mWaitingDialog.isShowing()) {
            return;
        }
        mWaitingDialog.dismiss();
    }
}
