/*
 * Binds the title bar, confirmation checkbox, next button and progress bar from the layout to the
 * fields of a StepTo3Activity. Unbind clears the same four fields, and it works only once per
 * binding.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class StepTo3Activity_ViewBinding implements Unbinder {
    private StepTo3Activity target;

    public StepTo3Activity_ViewBinding(StepTo3Activity target) {
        // Searches from the window's decor view when no root view is supplied.
        this(target, target.getWindow().getDecorView());
    }

    public StepTo3Activity_ViewBinding(StepTo3Activity target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing from the layout or is of a different view
        // type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", RegularTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        StepTo3Activity target = this.target;
        // Once target has been cleared, any further unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.cbChecked = null;
        target.btnNext = null;
        target.progressBar = null;
    }
}
