/*
 * Fills SwitchDialog's six view fields from a source view by id and type, and clears them again on
 * unbind.
 */
package com.ls.conga1990.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class SwitchDialog_ViewBinding implements Unbinder {
  private SwitchDialog target;

  public SwitchDialog_ViewBinding(SwitchDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // expected class, so a layout change fails here rather than later.
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llManualControl = Utils.findRequiredViewAsType(source, R.id.ll_manual_control, "field 'llManualControl'", LinearLayout.class);
    target.llQuickClean = Utils.findRequiredViewAsType(source, R.id.ll_quick_clean, "field 'llQuickClean'", LinearLayout.class);
    target.llSelectPlan = Utils.findRequiredViewAsType(source, R.id.ll_select_plan, "field 'llSelectPlan'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwitchDialog target = this.target;
    // A second unbind call throws, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialog = null;
    target.ivClose = null;
    target.llManualControl = null;
    target.llQuickClean = null;
    target.llSelectPlan = null;
    target.llLayout = null;
  }
}
