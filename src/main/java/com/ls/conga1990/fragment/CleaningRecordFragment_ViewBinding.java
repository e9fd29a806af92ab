/*
 * Finds the title bar, list, refresh layout and empty view by id in the given view and assigns
 * them to the fragment's fields, and unbind sets those fields back to null.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CleaningRecordFragment_ViewBinding implements Unbinder {
  private CleaningRecordFragment target;

  public CleaningRecordFragment_ViewBinding(CleaningRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the quoted field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvCleans = Utils.findRequiredViewAsType(source, R.id.rv_cleans, "field 'rvCleans'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    CleaningRecordFragment target = this.target;
    // Clearing target on the first unbind makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvCleans = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
