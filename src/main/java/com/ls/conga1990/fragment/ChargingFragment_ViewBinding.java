/*
 * Looks up ChargingFragment's title bar, caption text, recycler list and Next button in the given
 * root view and assigns them to the fragment's fields. A missing view or a wrong type fails at
 * once. unbind nulls all four fields and can run once per binding. A second call throws
 * IllegalStateException.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class ChargingFragment_ViewBinding implements Unbinder {
  private ChargingFragment target;

  @UiThread
  public ChargingFragment_ViewBinding(ChargingFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvSelectCharging = Utils.findRequiredViewAsType(source, R.id.tv_select_charging, "field 'tvSelectCharging'", RegularTextView.class);
    target.rvCharging = Utils.findRequiredViewAsType(source, R.id.rv_charging, "field 'rvCharging'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvSelectCharging = null;
    target.rvCharging = null;
    target.btnNext = null;
  }
}
