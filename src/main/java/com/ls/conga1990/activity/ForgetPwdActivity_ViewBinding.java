/*
 * Butter Knife binding for ForgetPwdActivity: the constructor finds the account field, title bar
 * and send button in the given view tree, assigns them to the activity's fields and routes button
 * clicks to onViewClick. unbind reverses all of this and may run only once.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewBtnVerCode;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'mAccountLayout'", MyEditText.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The button is first found as a plain View so the same reference can be cast into the field,
    // carry the click listener, and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ver_code, "field 'btnVerCode' and method 'onViewClick'");
    target.btnVerCode = Utils.castView(view, R.id.btn_ver_code, "field 'btnVerCode'", RegularTextView.class);
    viewBtnVerCode = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountLayout = null;
    target.titlebar = null;
    target.btnVerCode = null;

    // Removing the listener stops clicks from reaching an activity whose fields are already
    // cleared.
    viewBtnVerCode.setOnClickListener(null);
    viewBtnVerCode = null;
  }
}
