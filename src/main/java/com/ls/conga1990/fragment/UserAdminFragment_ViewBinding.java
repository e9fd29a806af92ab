/*
 * Fills UserAdminFragment's view fields from its layout and later clears them. The constructor
 * looks up each id under the given root view, and unbind nulls every field so the fragment stops
 * holding the views. unbind must come after construction and may run only once.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class UserAdminFragment_ViewBinding implements Unbinder {
  private UserAdminFragment target;

  public UserAdminFragment_ViewBinding(UserAdminFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the layout must contain all seven ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", RegularTextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", RegularTextView.class);
    target.rlMail = Utils.findRequiredViewAsType(source, R.id.rl_mail, "field 'rlMail'", RelativeLayout.class);
    target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
    target.tvRemoveAccount = Utils.findRequiredViewAsType(source, R.id.tv_remove_account, "field 'tvRemoveAccount'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    UserAdminFragment target = this.target;
    // A second unbind throws rather than passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvName = null;
    target.rlName = null;
    target.tvMail = null;
    target.rlMail = null;
    target.rlChangePassword = null;
    target.tvRemoveAccount = null;
  }
}
