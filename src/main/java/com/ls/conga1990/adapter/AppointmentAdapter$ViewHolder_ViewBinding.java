/*
 * Links the views of AppointmentAdapter.ViewHolder (the time, date and AM/PM texts and the switch)
 * to their ids in a row, and clears them on unbind; ButterKnife.bind in the holder's constructor
 * picks this class by its name.
 */
package com.ls.conga1990.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;
import com.suke.widget.SwitchButton;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentAdapter.ViewHolder target;

  public AppointmentAdapter$ViewHolder_ViewBinding(AppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // switch_icon must be a SwitchButton from the com.suke widget library; any other view type
    // there makes binding throw.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_icon, "field 'mSwitch'", SwitchButton.class);
    target.mTvAM = Utils.findRequiredViewAsType(source, R.id.tv_am, "field 'mTvAM'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes unbind one-shot.
    this.target = null;

    target.mTvTime = null;
    target.mTvDate = null;
    target.mSwitch = null;
    target.mTvAM = null;
  }
}
