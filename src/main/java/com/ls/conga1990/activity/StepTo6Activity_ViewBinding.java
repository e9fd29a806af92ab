/*
 * Binds StepTo6Activity's title bar, two images and list to views found by id under a source view,
 * and clears them again on unbind.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class StepTo6Activity_ViewBinding implements Unbinder {
    private StepTo6Activity target;

    public StepTo6Activity_ViewBinding(StepTo6Activity target) {
        // With no view given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StepTo6Activity_ViewBinding(StepTo6Activity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type, and the quoted field
        // name is used to report a missing or mismatched view.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rvConn = Utils.findRequiredViewAsType(source, R.id.rv_conn, "field 'rvConn'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StepTo6Activity target = this.target;
        // A second unbind throws, because target is cleared after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebar = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.rvConn = null;
    }
}
