/*
 * ButterKnife binding for SetNetSuccessActivity. The constructor fills the title bar and image
 * view, and unbind clears them.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class SetNetSuccessActivity_ViewBinding implements Unbinder {
  private SetNetSuccessActivity target;

  public SetNetSuccessActivity_ViewBinding(SetNetSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNetSuccessActivity_ViewBinding(SetNetSuccessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetNetSuccessActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvGif = null;
  }
}
