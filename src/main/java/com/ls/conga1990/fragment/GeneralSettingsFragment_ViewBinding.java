/*
 * Wires GeneralSettingsFragment's ten view fields to views found by id in source: the title bar,
 * four text labels and five clickable rows. The fragment's listeners and setText calls depend on
 * these fields being set, and unbind clears all ten once the view is gone.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class GeneralSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private GeneralSettingsFragment target;

  @UiThread
  public GeneralSettingsFragment_ViewBinding(GeneralSettingsFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing from source or the view is not
    // of the requested class, so a layout that drops any of these ids fails here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvRobotId = Utils.findRequiredViewAsType(source, R.id.tv_robot_id, "field 'tvRobotId'", RegularTextView.class);
    target.rlRobotId = Utils.findRequiredViewAsType(source, R.id.rl_robot_id, "field 'rlRobotId'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", RegularTextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", RegularTextView.class);
    target.rlSound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    target.tvCarpetBoost = Utils.findRequiredViewAsType(source, R.id.tv_carpet_boost, "field 'tvCarpetBoost'", RegularTextView.class);
    target.rlCarpetBoost = Utils.findRequiredViewAsType(source, R.id.rl_carpet_boost, "field 'rlCarpetBoost'", RelativeLayout.class);
    target.rlCharging = Utils.findRequiredViewAsType(source, R.id.rl_charging, "field 'rlCharging'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralSettingsFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvRobotId = null;
    target.rlRobotId = null;
    target.tvName = null;
    target.rlName = null;
    target.tvSound = null;
    target.rlSound = null;
    target.tvCarpetBoost = null;
    target.rlCarpetBoost = null;
    target.rlCharging = null;
  }
}
