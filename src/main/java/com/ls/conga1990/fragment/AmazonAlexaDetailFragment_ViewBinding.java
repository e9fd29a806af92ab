/*
 * Binds the Alexa detail fragment's single title bar by id; unbind, allowed once, nulls it again
 * so the fragment drops the view.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class AmazonAlexaDetailFragment_ViewBinding implements Unbinder {
  private AmazonAlexaDetailFragment target;

  public AmazonAlexaDetailFragment_ViewBinding(AmazonAlexaDetailFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AmazonAlexaDetailFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
