/*
 * Screen operations a presenter or fragment can call without knowing the activity: toasts by text
 * or string resource, a waiting dialog, closing the screen and lifecycle-state checks.
 */
package cn.ralvefen.commonlibrary.ui.base.mvp;

import androidx.annotation.StringRes;

/**
 * 页面的通用操作，BaseFragment 通过宿主 Activity 调用
 */
public interface UiView {
    void showToast(String msg);

    void showToast(@StringRes int stringId);

    void showOneToast(String msg);

    void showOneToast(@StringRes int stringId);

    void showWaitingDialog(String msg, boolean cancelable);

    void showWaitingDialog(@StringRes int stringId, boolean cancelable);

    void dismissWaitingDialog();

    void finishActivity();

    boolean isActivityStarted();

    boolean isActivityResumed();
}
