/*
 * Finds the title bar and the hour and minute pickers in SelectedTimeFragment's layout and stores
 * them in its fields, then clears them on unbind. A lookup throws if an id is missing or the view
 * is of another type.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.NumberPickerView;

public class SelectedTimeFragment_ViewBinding implements Unbinder {
  private SelectedTimeFragment target;

  public SelectedTimeFragment_ViewBinding(SelectedTimeFragment target, View source) {
    this.target = target;

    // The fragment's initContentView fills these pickers, so this binding has to happen before
    // that call.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.pickerHours = Utils.findRequiredViewAsType(source, R.id.picker_hours, "field 'pickerHours'", NumberPickerView.class);
    target.pickerMinutes = Utils.findRequiredViewAsType(source, R.id.picker_minutes, "field 'pickerMinutes'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    SelectedTimeFragment target = this.target;
    // unbind can run only once: the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.pickerHours = null;
    target.pickerMinutes = null;
  }
}
