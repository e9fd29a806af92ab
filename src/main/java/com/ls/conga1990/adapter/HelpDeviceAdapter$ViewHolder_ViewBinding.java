/*
 * Sets a HelpDeviceAdapter.ViewHolder's text field from the tv_name view of an item view, and
 * clears it on unbind.
 */
package com.ls.conga1990.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class HelpDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpDeviceAdapter.ViewHolder target;

  public HelpDeviceAdapter$ViewHolder_ViewBinding(HelpDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpDeviceAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
