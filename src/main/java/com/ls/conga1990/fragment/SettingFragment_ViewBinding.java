/*
 * Butter Knife view binding for SettingFragment. The constructor looks up the four annotated views
 * in the inflated layout and writes them into the fragment's fields, and unbind sets them back to
 * null.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", RegularTextView.class);
    target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tv_log_out, "field 'tvLogOut'", RegularTextView.class);
    target.tvUserAdmin = Utils.findRequiredViewAsType(source, R.id.tv_user_admin, "field 'tvUserAdmin'", RegularTextView.class);
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // unbind may run only once. A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvLogOut = null;
    target.tvUserAdmin = null;
    target.rvSetting = null;
  }
}
