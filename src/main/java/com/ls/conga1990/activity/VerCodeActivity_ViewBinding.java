/*
 * Binds VerCodeActivity's title bar and code-entry field to views found by id, and clears them on
 * unbind. A second unbind throws because the target is already cleared.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.VerCodeEditText;

public class VerCodeActivity_ViewBinding implements Unbinder {
    private VerCodeActivity target;

    public VerCodeActivity_ViewBinding(VerCodeActivity target) {
        // With no view given, the lookup starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VerCodeActivity_ViewBinding(VerCodeActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type, and the quoted field
        // name is used to report a failure.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.vcEdit = Utils.findRequiredViewAsType(source, R.id.vc_edit, "field 'vcEdit'", VerCodeEditText.class);
    }

    @Override
    public void unbind() {
        VerCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebar = null;
        target.vcEdit = null;
    }
}
