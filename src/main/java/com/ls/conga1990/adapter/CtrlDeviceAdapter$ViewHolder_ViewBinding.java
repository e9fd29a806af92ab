/*
 * Connects a CtrlDeviceAdapter.ViewHolder's name text and image fields to views found by id in an
 * item view, and sets them back to null on unbind.
 */
package com.ls.conga1990.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class CtrlDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CtrlDeviceAdapter.ViewHolder target;

  /**
   * Each lookup throws at once if the id is missing or the view has another type, so a layout
   * without tv_name or iv_img fails here.
   */
  public CtrlDeviceAdapter$ViewHolder_ViewBinding(CtrlDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CtrlDeviceAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvImg = null;
  }
}
