/*
 * Binds the device-list screen's title bar, RecyclerView and status view into AddDevieActivity,
 * searching from the window's decor view when no root is given. unbind clears the three fields and
 * may be called only once.
 */
package com.ls.conga1990.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class AddDevieActivity_ViewBinding implements Unbinder {
  private AddDevieActivity target;

  public AddDevieActivity_ViewBinding(AddDevieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDevieActivity_ViewBinding(AddDevieActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The status view has no cast and keeps the plain View type of its field.
    target.mStatusView = Utils.findRequiredView(source, R.id.mStatusView, "field 'mStatusView'");
  }

  @Override
  public void unbind() {
    AddDevieActivity target = this.target;
    // A null target means the fields were already cleared, and a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.recyclerView = null;
    target.mStatusView = null;
  }
}
