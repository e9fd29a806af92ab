/*
 * Binds GoogleActionDetailFragment's single title bar field by id and clears it on unbind.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class GoogleActionDetailFragment_ViewBinding implements Unbinder {
  private GoogleActionDetailFragment target;

  @UiThread
  public GoogleActionDetailFragment_ViewBinding(GoogleActionDetailFragment target, View source) {
    this.target = target;

    // Throws if source has no TitleBar with this id.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleActionDetailFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
