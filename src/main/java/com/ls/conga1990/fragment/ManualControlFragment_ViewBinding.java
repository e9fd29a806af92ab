/*
 * Binds the title bar and the joystick of ManualControlFragment by id and class, and clears both
 * fields in unbind. No listeners are set here.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RockerView;

public class ManualControlFragment_ViewBinding implements Unbinder {
  private ManualControlFragment target;

  public ManualControlFragment_ViewBinding(ManualControlFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rkView = Utils.findRequiredViewAsType(source, R.id.rk_view, "field 'rkView'", RockerView.class);
  }

  @Override
  public void unbind() {
    ManualControlFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rkView = null;
  }
}
