/*
 * Fills StepTo1Activity's four @BindView fields from the layout. No click handlers are bound here,
 * because the activity sets its own listeners in initViewEvent. unbind nulls those fields and
 * throws if it is called a second time.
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

public class StepTo1Activity_ViewBinding implements Unbinder {
    private StepTo1Activity target;

    public StepTo1Activity_ViewBinding(StepTo1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StepTo1Activity_ViewBinding(StepTo1Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the
        // activity can use these fields without null checks.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.cbChecked = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbChecked'", CheckBox.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", RegularTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        StepTo1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.cbChecked = null;
        target.btnNext = null;
        target.progressBar = null;
    }
}
