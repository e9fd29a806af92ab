/*
 * Connects QuickCleanFragment's three view fields to views found by id in the given root, and
 * clears them again on unbind.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.RegularTextView;

public class QuickCleanFragment_ViewBinding implements Unbinder {
  private QuickCleanFragment target;

  public QuickCleanFragment_ViewBinding(QuickCleanFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.btnClean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btnClean'", RegularTextView.class);
    target.mvView = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mvView'", ModelSettingView.class);
  }

  @Override
  public void unbind() {
    QuickCleanFragment target = this.target;
    // A second unbind call throws. The target is set to null first so that the check catches a
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment's view fields are null, so they must not be used.
    target.titlebar = null;
    target.btnClean = null;
    target.mvView = null;
  }
}
