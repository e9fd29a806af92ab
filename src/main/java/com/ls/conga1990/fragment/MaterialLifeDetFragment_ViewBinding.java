/*
 * Binds the six views of MaterialLifeDetFragment by id and checks each view's class; unbind nulls
 * them all. findRequiredViewAsType throws IllegalStateException if an id is absent or a view has
 * another class, so the layout must declare the four text views as RegularTextView.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class MaterialLifeDetFragment_ViewBinding implements Unbinder {
  private MaterialLifeDetFragment target;

  public MaterialLifeDetFragment_ViewBinding(MaterialLifeDetFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", RegularTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", RegularTextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", RegularTextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    MaterialLifeDetFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivPhoto = null;
    target.tvLife = null;
    target.tvTime = null;
    target.tvHint = null;
    target.tvWarning = null;
  }
}
