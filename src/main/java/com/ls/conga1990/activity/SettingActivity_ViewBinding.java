/*
 * Connects a SettingActivity to its layout: the constructor looks up the title bar, the switch and
 * the logout text by id and stores them in the activity's fields. It also routes clicks on the
 * logout text and on the about and language rows to the activity's single onViewClick method. The
 * three clicked views are kept in fields so that unbind can detach their listeners. unbind must
 * come after construction and only once, since a second call finds target cleared and throws.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view7f090389;
    private View view7f0901cc;
    private View view7f0901f7;

    /**
     * Uses the window's decor view as the search root, so every id must be somewhere in the
     * activity's current content.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, fails here with an exception naming the field
        // instead of leaving the field null.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switch_icon, "field 'mSwitchVoice'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClick'");
        target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        view7f090389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // All three listeners pass the clicked view itself, so the one onViewClick handler can
        // tell by its id which of the three was pressed.
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClick'");
        view7f0901cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_language, "method 'onViewClick'");
        view7f0901f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mSwitchVoice = null;
        target.mTvLogout = null;

        // The listeners are removed as well as the references dropped, so the views no longer call
        // into the released activity.
        view7f090389.setOnClickListener(null);
        view7f090389 = null;
        view7f0901cc.setOnClickListener(null);
        view7f0901cc = null;
        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
    }
}
