/*
 * Binds StepApActivity's title bar from the layout and routes clicks on the Wi-Fi settings row to
 * onViewClick, which checks the network and falls back to the settings screen. unbind drops the
 * title bar and detaches the row's listener. A second call throws because target is already null.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class StepApActivity_ViewBinding implements Unbinder {
    private StepApActivity target;

    private View view7f09024a;

    public StepApActivity_ViewBinding(StepApActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StepApActivity_ViewBinding(final StepApActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.ll_wifi_setting, "method 'onViewClick'");
        view7f09024a = view;
        // The listener is debounced, so a rapid second tap is dropped instead of running the Wi-Fi
        // check twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StepApActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;

        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
    }
}
