/*
 * Binds the titlebar field of LinkingProcessNoticeInfoActivity by resource ID and clears it again
 * on unbind. There are no click bindings, so unbind only nulls that field and marks itself used.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class LinkingProcessNoticeInfoActivity_ViewBinding implements Unbinder {
  private LinkingProcessNoticeInfoActivity target;

  public LinkingProcessNoticeInfoActivity_ViewBinding(
      LinkingProcessNoticeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkingProcessNoticeInfoActivity_ViewBinding(
      LinkingProcessNoticeInfoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no titlebar view or that view is not a
    // TitleBar.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LinkingProcessNoticeInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
