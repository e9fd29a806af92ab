/*
 * Binds the timer-editing fragment's six views by id from the inflated layout, failing at bind
 * time if one is missing or has another type. No click listeners are attached here, because that
 * fragment sets its own in initViewEvent. unbind may run once and nulls every bound field so the
 * fragment stops holding the views.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.ModelSettingView;
import com.ls.conga1990.widget.RegularTextView;

public class AddESeriesAppmtFragment_ViewBinding implements Unbinder {
  private AddESeriesAppmtFragment target;

  public AddESeriesAppmtFragment_ViewBinding(AddESeriesAppmtFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", RegularTextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.mvView = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mvView'", ModelSettingView.class);
  }

  @Override
  public void unbind() {
    AddESeriesAppmtFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivSwitch = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rvWeek = null;
    target.mvView = null;
  }
}
