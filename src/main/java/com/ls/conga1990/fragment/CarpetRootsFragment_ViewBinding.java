/*
 * Looks up CarpetRootsFragment's title bar and switch image in the given root view and assigns
 * them to the fragment's fields, failing if either is missing or of the wrong type. unbind clears
 * both fields and can run once; a second call throws IllegalStateException.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class CarpetRootsFragment_ViewBinding implements Unbinder {
  private CarpetRootsFragment target;

  @UiThread
  public CarpetRootsFragment_ViewBinding(CarpetRootsFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarpetRootsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivSwitch = null;
  }
}
