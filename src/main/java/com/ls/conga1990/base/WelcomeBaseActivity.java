/*
 * Base activity for the welcome flow: on create it makes the status bar translucent and picks dark
 * status-bar text through the ROM-specific helper. It shows toasts through ToastUtils and opens
 * activities from a key-to-value map, copying each value into the Intent by its runtime type.
 */
package com.ls.conga1990.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.ralvefen.commonlibrary.ui.base.BaseCommonActivity;

import com.hjq.toast.ToastUtils;
import com.ls.conga1990.utils.RomUtils;
import com.ls.conga1990.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.Map;

public abstract class WelcomeBaseActivity extends BaseCommonActivity {
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.translucentStatusBar(this, true);
        // false selects dark text on the now translucent status bar.
        setStatusBarTextColor(this, false);
    }

    /**
     * 主要是设置状态栏字体颜色
     *
     * @param activity    activity Activity
     * @param isStatusLight 是否设置状态栏文字颜色
     */
    public void setStatusBarTextColor(Activity activity, boolean isStatusLight) {
        // 3：原生，1：MIUI，2：Flyme
        int romType = RomUtils.getLightStatusBarAvailableRomType();
        // A ROM type other than 3, 1 or 2 leaves the status-bar text color unchanged.
        if (romType == 3) {
            StatusBarUtils.setAndroidNativeLightStatusBar(activity, isStatusLight);
        } else if (romType == 1) {
            StatusBarUtils.MIUISetStatusBarLightMode(activity, isStatusLight);
        } else if (romType == 2) {
            StatusBarUtils.FlymeSetStatusBarLightMode(activity, isStatusLight);
        }
    }

    /**
     * 弹出Toast
     *
     * @param stringId 提示文字 string id
     */
    @Override
    public void showToast(int stringId) {
        ToastUtils.show(stringId);
    }

    /**
     * 打开界面
     *
     * @param clazz activity.class
     */
    public void startActivity(Class<?> clazz, Map<String, Object> map) {
        Intent intent = new Intent(this, clazz);
        if (map != null) {
            for (String key : map.keySet()) {
                // Each entry goes through putIntent; an empty or null map starts the activity with
                // no extras.
                Object data = map.get(key);
                putIntent(intent, key, data);
            }
        }
        startActivity(intent);
    }

    /**
     * 传递数据
     *
     * @param intent intent
     * @param key    key
     * @param data   data
     */
    private void putIntent(Intent intent, String key, Object data) {
        // Order matters: Boolean, Integer, Float, Double and String are all Serializable, so they
        // are tested first to use their typed putExtra overloads.
        if (data instanceof Boolean) {
            intent.putExtra(key, (boolean) data);
        } else if (data instanceof Integer) {
            intent.putExtra(key, (int) data);
        } else if (data instanceof Float) {
            intent.putExtra(key, (float) data);
        } else if (data instanceof Double) {
            intent.putExtra(key, (double) data);
        } else if (data instanceof String) {
            intent.putExtra(key, (String) data);
        } else if (data instanceof Serializable) {
            intent.putExtra(key, (Serializable) data);
        } else if (data instanceof Parcelable) {
            // Values matching none of the types, including null, are skipped with no extra added.
            intent.putExtra(key, (Parcelable) data);
        }
    }

    /**
     * 弹出Toast
     *
     * @param info 提示文字
     */
    @Override
    public void showToast(String info) {
        ToastUtils.show(info);
    }

    /**
     * 弹出Toast
     *
     * @param stringId 提示文字
     */
    @Override
    public void showOneToast(int stringId) {
        // Shows the same toast as showToast; no single-toast handling is done here.
        ToastUtils.show(stringId);
    }


    /**
     * 弹出Toast
     *
     * @param info 提示文字
     */
    @Override
    public void showOneToast(String info) {
        // As with the int overload, identical to showToast(String).
        ToastUtils.show(info);
    }
}
