/*
 * Binds the four views of CleanRecordActivity's layout into its fields and releases them again.
 * Each id is looked up under a source view, by default the window's decor view. unbind nulls the
 * same fields and can run only once per binding, because it clears its own target reference first.
 */
package com.ls.conga1990.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CleanRecordActivity_ViewBinding implements Unbinder {
  private CleanRecordActivity target;

  /**
   * The search root is the whole window, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public CleanRecordActivity_ViewBinding(CleanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanRecordActivity_ViewBinding(CleanRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    CleanRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.emptyView = null;
  }
}
