/*
 * Connects LoginActivity's annotated fields and click handler to the views under a root view. The
 * constructor looks up each id, casts the view to the field's declared type and stores it in the
 * activity. It routes clicks on seven views to onViewClick through debouncing listeners. Each
 * clickable view is also kept in a field here so unbind can detach its listener; unbind nulls the
 * activity's view fields and may run only once.
 */
package com.ls.conga1990.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * These hold each clickable view so unbind can clear its listener; cbPrivacyView holds the
   * tv_privacy_policy view.
   */
  private View layoutCountryView;

  private View tvNoUsernameView;

  private View tvRegisterView;

  private View cbPrivacyView;

  private View btnLoginView;

  private View tvForgetPwdView;

  private View layRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'mEtAccount'", MyEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'mEtPwd'", MyEditText.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    // A view with both a field and a click handler is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.layout_country, "field 'mCountryLayout' and method 'onViewClick'");
    target.mCountryLayout = Utils.castView(view, R.id.layout_country, "field 'mCountryLayout'", LinearLayout.class);
    layoutCountryView = view;
    // The clicked view is passed on unchanged, so onViewClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_username, "field 'mTvNoUsername' and method 'onViewClick'");
    target.mTvNoUsername = Utils.castView(view, R.id.tv_no_username, "field 'mTvNoUsername'", TextView.class);
    tvNoUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cbRememberPassword = Utils.findRequiredViewAsType(source, R.id.cb_remember_password, "field 'cbRememberPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", RegularTextView.class);
    cbPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", RegularTextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.cbAcceptPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_accept_privacy, "field 'cbAcceptPrivacy'", CheckBox.class);
    // tv_forget_pwd and lay_register have no field in the activity; only their click listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_register, "method 'onViewClick'");
    layRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvCountry = null;
    target.mCountryLayout = null;
    target.mTvNoUsername = null;
    target.mTvRegister = null;
    target.cbRememberPassword = null;
    target.tvPrivacyPolicy = null;
    target.btnLogin = null;
    target.titlebar = null;
    target.cbAcceptPrivacy = null;

    // Removing the listeners stops the views' anonymous listeners, which capture the activity,
    // from keeping it reachable.
    layoutCountryView.setOnClickListener(null);
    layoutCountryView = null;
    tvNoUsernameView.setOnClickListener(null);
    tvNoUsernameView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    cbPrivacyView.setOnClickListener(null);
    cbPrivacyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    layRegisterView.setOnClickListener(null);
    layRegisterView = null;
  }
}
