/*
 * Butter Knife binding for TimeZoneFragment. The constructor fills the title bar, search field and
 * list fields from the inflated view, failing at once if any id is missing or has the wrong type,
 * and unbind clears them.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class TimeZoneFragment_ViewBinding implements Unbinder {
  private TimeZoneFragment target;

  public TimeZoneFragment_ViewBinding(TimeZoneFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeZoneFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etSearch = null;
    target.rvList = null;
  }
}
