/*
 * Connects each field of ChargingDialog to its view in the inflated layout and clears those fields
 * again on unbind.
 */
package com.ls.conga1990.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class ChargingDialog_ViewBinding implements Unbinder {
  private ChargingDialog target;

  public ChargingDialog_ViewBinding(ChargingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout change
    // surfaces here at bind time.
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.pickerNumber = Utils.findRequiredViewAsType(source, R.id.picker_number, "field 'pickerNumber'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    ChargingDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDialog = null;
    target.ivClose = null;
    target.llLayout = null;
    target.pickerNumber = null;
  }
}
