/*
 * Binds the title bar, both password inputs and the save button of ConfirmPasswordActivity into
 * its fields, and releases them again. Lookups start from a source view, by default the window's
 * decor view. unbind nulls the same four fields and refuses a second call, because it clears its
 * target first.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;

public class ConfirmPasswordActivity_ViewBinding implements Unbinder {
  private ConfirmPasswordActivity target;

  /**
   * The decor view is the search root, so this constructor must run after the content view is set.
   */
  public ConfirmPasswordActivity_ViewBinding(ConfirmPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPasswordActivity_ViewBinding(ConfirmPasswordActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view is of another type, naming the field in
    // the error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", MyEditText.class);
    target.layoutConfirmPwd = Utils.findRequiredViewAsType(source, R.id.layout_confirm_pwd, "field 'layoutConfirmPwd'", MyEditText.class);
    target.btnSavePassword = Utils.findRequiredViewAsType(source, R.id.btn_save_password, "field 'btnSavePassword'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutPwd = null;
    target.layoutConfirmPwd = null;
    target.btnSavePassword = null;
  }
}
