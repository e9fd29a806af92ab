/*
 * Fills RobotsDetFragment's view fields from the inflated root and releases them on unbind. The
 * constructor stores the fragment and assigns each field with a checked lookup. unbind clears the
 * stored fragment first, so a repeat call is detected, and then nulls every field.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

/**
 * Binds the eleven detail views by id. findRequiredViewAsType fails at bind time if any id is missing
 * from the layout or has another view type.
 */
public class RobotsDetFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings are already cleared.
   */
  private RobotsDetFragment target;

  public RobotsDetFragment_ViewBinding(RobotsDetFragment target, View source) {
    // The target is stored before the lookups, so unbind can reach the same fragment later.
    this.target = target;

    // Each lookup passes a field description that is used in the error raised for a missing or
    // mistyped view.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", RegularTextView.class);
    target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tv_connected, "field 'tvConnected'", RegularTextView.class);
    target.tvNoConect = Utils.findRequiredViewAsType(source, R.id.tv_no_conect, "field 'tvNoConect'", RegularTextView.class);
    target.llRobot = Utils.findRequiredViewAsType(source, R.id.ll_robot, "field 'llRobot'", LinearLayout.class);
    target.rlMaterialLife = Utils.findRequiredViewAsType(source, R.id.rl_material_life, "field 'rlMaterialLife'", RelativeLayout.class);
    target.rlFirmware = Utils.findRequiredViewAsType(source, R.id.rl_firmware, "field 'rlFirmware'", LinearLayout.class);
    target.tvDeleteRobot = Utils.findRequiredViewAsType(source, R.id.tv_delete_robot, "field 'tvDeleteRobot'", RegularTextView.class);
    target.rlGeneralSettings = Utils.findRequiredViewAsType(source, R.id.rl_general_settings, "field 'rlGeneralSettings'", RelativeLayout.class);
    target.tvUpdateDescribe = Utils.findRequiredViewAsType(source, R.id.tv_update_describe, "field 'tvUpdateDescribe'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RobotsDetFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null. For example, its OTA callback checks
    // tvUpdateDescribe for null before writing to it.
    target.titlebar = null;
    target.tvName = null;
    target.tvConnected = null;
    target.tvNoConect = null;
    target.llRobot = null;
    target.rlMaterialLife = null;
    target.rlFirmware = null;
    target.tvDeleteRobot = null;
    target.rlGeneralSettings = null;
    target.tvUpdateDescribe = null;
    target.rlShare = null;
  }
}
