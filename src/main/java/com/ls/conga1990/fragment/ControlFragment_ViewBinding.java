/*
 * Looks up twelve views by id in the given view and assigns each to the ControlFragment field of
 * the same name. These are five ImageViews plus ivStandby, two FrameLayouts, a RockerView and
 * three RegularTextViews. unbind sets all twelve fields back to null.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;
import com.ls.conga1990.widget.RockerView;

public class ControlFragment_ViewBinding implements Unbinder {
  private ControlFragment target;

  public ControlFragment_ViewBinding(ControlFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, with the quoted
    // field name in the message.
    target.ivFindRobot = Utils.findRequiredViewAsType(source, R.id.iv_find_robot, "field 'ivFindRobot'", ImageView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    target.ivThunder = Utils.findRequiredViewAsType(source, R.id.iv_thunder, "field 'ivThunder'", ImageView.class);
    target.flRecharge = Utils.findRequiredViewAsType(source, R.id.fl_recharge, "field 'flRecharge'", FrameLayout.class);
    target.flStandby = Utils.findRequiredViewAsType(source, R.id.fl_standby, "field 'flStandby'", FrameLayout.class);
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    target.rkView = Utils.findRequiredViewAsType(source, R.id.rk_view, "field 'rkView'", RockerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RegularTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", RegularTextView.class);
    target.tvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_area, "field 'tvCleanArea'", RegularTextView.class);
    target.ivConfiguration = Utils.findRequiredViewAsType(source, R.id.iv_configuration, "field 'ivConfiguration'", ImageView.class);
    target.ivStandby = Utils.findRequiredViewAsType(source, R.id.iv_standby, "field 'ivStandby'", ImageView.class);
  }

  @Override
  public void unbind() {
    ControlFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views once the bindings are
    // released.
    target.ivFindRobot = null;
    target.ivBattery = null;
    target.ivThunder = null;
    target.flRecharge = null;
    target.flStandby = null;
    target.ivRecharge = null;
    target.rkView = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvCleanArea = null;
    target.ivConfiguration = null;
    target.ivStandby = null;
  }
}
