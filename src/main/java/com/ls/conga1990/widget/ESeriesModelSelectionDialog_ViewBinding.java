/*
 * Wires the dialog's four annotated view fields to views looked up by id in the given root view,
 * and sets them back to null on unbind.
 */
package com.ls.conga1990.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class ESeriesModelSelectionDialog_ViewBinding implements Unbinder {
    private ESeriesModelSelectionDialog target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or has another view type,
     * so a layout change shows up here at bind time.
     */
    public ESeriesModelSelectionDialog_ViewBinding(ESeriesModelSelectionDialog target, View source) {
        this.target = target;

        target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mvView = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mvView'", ModelSettingView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ESeriesModelSelectionDialog target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDialog = null;
        target.ivClose = null;
        target.mvView = null;
        target.llLayout = null;
    }
}
