/*
 * Base for the app's activities. On creation it makes the status bar translucent, sets the status
 * bar text with light mode off, and applies the saved language. Toasts go through ToastUtils.
 * startActivity helpers copy a map of extras into the Intent by value type, and startHelp opens
 * the help screen through NavigationManager.
 */
package com.ls.conga1990.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.ralvefen.commonlibrary.ui.base.BaseCommonActivity;

import com.hjq.toast.ToastUtils;
import com.ls.conga1990.activity.WelcomeActivity;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.utils.RomUtils;
import com.ls.conga1990.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseActivity extends BaseCommonActivity {

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.translucentStatusBar(this, true);
        setStatusBarTextColor(this, false);

        // The language check gets the welcome activity class and runs before setLanguage; both run
        // after super.onCreate.
        LanguageUtils.isLanguageChanged(this, WelcomeActivity.class);
        LanguageUtils.setLanguage(this);
    }

    /**
     * Picks the setter from the ROM type: 3 uses the plain Android call, 1 and 2 use the two
     * vendor-specific calls, and any other value leaves the status bar text unchanged.
     */
    public void setStatusBarTextColor(Activity activity, boolean isLightMode) {
        int romType = RomUtils.getLightStatusBarAvailableRomType();//是否支持黑色状态栏文字
        if (romType == 3) {
            StatusBarUtils.setAndroidNativeLightStatusBar(activity, isLightMode);//非所有的手机都支持黑色字体
        } else if (romType == 1) {
            StatusBarUtils.MIUISetStatusBarLightMode(activity, isLightMode);
        } else if (romType == 2) {
            StatusBarUtils.FlymeSetStatusBarLightMode(activity, isLightMode);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showToast(int stringId) {
        ToastUtils.show(stringId);
    }

    /**
     * Behaves exactly like showToast in this class.
     */
    @Override
    public void showOneToast(int stringId) {
        ToastUtils.show(stringId);
    }

    @Override
    public void showOneToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * A null map starts the activity with no extras; keys whose values match none of putIntent's
     * types are left out.
     */
    public void startActivityForResult(Class<?> cls, Map<String, Object> extra, int requestCode) {
        Intent intent = new Intent(this, cls);

        if (extra != null) {
            for (String key : extra.keySet()) {
                putIntent(intent, key, extra.get(key));
            }
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Map<String, Object> extra) {
        Intent intent = new Intent(this, cls);

        if (extra != null) {
            for (String key : extra.keySet()) {
                putIntent(intent, key, extra.get(key));
            }
        }
        startActivity(intent);
    }

    /**
     * Order matters because String and the boxed numbers are also Serializable, so they are tested
     * first to get their typed extras. For example, 5 goes in as an int extra and 5L as a
     * Serializable. A null value, or one that is neither Serializable nor Parcelable, is dropped.
     */
    private void putIntent(Intent intent, String key, Object value) {
        if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        }
    }

    public void startHelp(){
        NavigationManager.startFragmentManager(this, new NavigationManager.Build()
                .setFragmentId("HelpFragment"));
    }
}
