/*
 * Binds RegisterActivity to its layout with ButterKnife. The constructor finds each required view
 * under the given root, casts it into the matching activity field, and gives each of the five
 * clickable views a DebouncingOnClickListener that forwards to onViewClick. Those clickable views
 * are also kept here so unbind can remove their listeners and clear every reference.
 */
package com.ls.conga1990.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvSmsView;
  private View btnRegisterView;
  private View layoutCountryView;
  private View tvPrivacyPolicyView;
  private View tvLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    // tv_sms is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'mTvSms' and method 'onViewClick'");
    target.mTvSms = Utils.castView(view, R.id.tv_sms, "field 'mTvSms'", TextView.class);
    tvSmsView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mAccountLayout = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'mAccountLayout'", MyEditText.class);
    target.mPwdLayout = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'mPwdLayout'", MyEditText.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.layoutConfirmPwd = Utils.findRequiredViewAsType(source, R.id.layout_confirm_pwd, "field 'layoutConfirmPwd'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", RegularTextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cbAcceptPrivacy = Utils.findRequiredViewAsType(source, R.id.cb_accept_privacy, "field 'cbAcceptPrivacy'", CheckBox.class);
    // layout_country, tv_privacy_policy and tv_login have click handlers but no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.layout_country, "method 'onViewClick'");
    layoutCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    target.mEtSms = null;
    target.mTvSms = null;
    target.mTvCountry = null;
    target.mAccountLayout = null;
    target.mPwdLayout = null;
    target.titlebar = null;
    target.layoutConfirmPwd = null;
    target.btnRegister = null;
    target.cbAcceptPrivacy = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    tvSmsView.setOnClickListener(null);
    tvSmsView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    layoutCountryView.setOnClickListener(null);
    layoutCountryView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
