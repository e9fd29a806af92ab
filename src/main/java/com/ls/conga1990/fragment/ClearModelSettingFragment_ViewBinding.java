/*
 * Binds the title bar and mode list of ClearModelSettingFragment by id when it is constructed.
 * unbind sets both fields back to null.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class ClearModelSettingFragment_ViewBinding implements Unbinder {
  private ClearModelSettingFragment target;

  public ClearModelSettingFragment_ViewBinding(ClearModelSettingFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rvClearModel = Utils.findRequiredViewAsType(source, R.id.rv_clear_model, "field 'rvClearModel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClearModelSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.titlebar = null;
    target.rvClearModel = null;
  }
}
