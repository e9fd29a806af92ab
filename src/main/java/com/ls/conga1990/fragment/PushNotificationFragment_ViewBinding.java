/*
 * Binds PushNotificationFragment's title bar and switch from the inflated layout and nulls both on
 * unbind; no click listeners are attached here, since the fragment sets the switch's listener
 * itself.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class PushNotificationFragment_ViewBinding implements Unbinder {
  private PushNotificationFragment target;

  public PushNotificationFragment_ViewBinding(PushNotificationFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    PushNotificationFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivSwitch = null;
  }
}
