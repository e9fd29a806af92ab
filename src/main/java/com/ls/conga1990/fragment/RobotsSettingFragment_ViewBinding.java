/*
 * Assigns the views of RobotsSettingFragment's layout to its @BindView fields by id and clears
 * them on unbind. A missing or mistyped view throws during construction, and the message names the
 * field.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class RobotsSettingFragment_ViewBinding implements Unbinder {
  private RobotsSettingFragment target;

  public RobotsSettingFragment_ViewBinding(RobotsSettingFragment target, View source) {
    this.target = target;

    // No click listeners are attached here. The fragment sets them itself in initViewEvent, so
    // these fields must be bound before that runs.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rlGeneralSettings = Utils.findRequiredViewAsType(source, R.id.rl_general_settings, "field 'rlGeneralSettings'", RelativeLayout.class);
    target.rlFirmware = Utils.findRequiredViewAsType(source, R.id.rl_firmware, "field 'rlFirmware'", RelativeLayout.class);
    target.tvDeleteRobot = Utils.findRequiredViewAsType(source, R.id.tv_delete_robot, "field 'tvDeleteRobot'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    RobotsSettingFragment target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlGeneralSettings = null;
    target.rlFirmware = null;
    target.tvDeleteRobot = null;
  }
}
