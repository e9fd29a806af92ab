/*
 * Binds AddRobotActivity's title bar and add button, using the window's decor view as the root
 * when none is given. unbind clears both fields and may be called only once.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class AddRobotActivity_ViewBinding implements Unbinder {
  private AddRobotActivity target;

  public AddRobotActivity_ViewBinding(AddRobotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRobotActivity_ViewBinding(AddRobotActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    AddRobotActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnAdd = null;
  }
}
