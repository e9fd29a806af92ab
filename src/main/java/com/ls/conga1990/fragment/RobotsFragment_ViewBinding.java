/*
 * Binds the views of RobotsFragment's layout to its fields by id and clears those fields again on
 * unbind. The constructor looks up each view and casts it to the field's type. A missing id or a
 * view of the wrong type throws, and the message names the field. Each binding can be unbound only
 * once.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.EmptyView;
import com.ls.conga1990.widget.RegularTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RobotsFragment_ViewBinding implements Unbinder {
  private RobotsFragment target;

  public RobotsFragment_ViewBinding(RobotsFragment target, View source) {
    this.target = target;

    // Binding stops at the first missing or mistyped view, so a bad layout leaves the later fields
    // unassigned and the error names the quoted field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvSelectRobot = Utils.findRequiredViewAsType(source, R.id.tv_select_robot, "field 'tvSelectRobot'", RegularTextView.class);
    target.rvRobots = Utils.findRequiredViewAsType(source, R.id.rv_robots, "field 'rvRobots'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RobotsFragment target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a destroyed view
    // tree, while the fragment object itself may live on.
    target.titlebar = null;
    target.llAdd = null;
    target.tvSelectRobot = null;
    target.rvRobots = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
