/*
 * Binds EditNameFragment's title bar, name input and hint text to the views with matching ids in
 * source; unbind sets those three fields back to null.
 */
package com.ls.conga1990.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MyEditText;
import com.ls.conga1990.widget.RegularTextView;

public class EditNameFragment_ViewBinding implements Unbinder {
  private EditNameFragment target;

  @UiThread
  public EditNameFragment_ViewBinding(EditNameFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyEditText.class);
    target.tvNameHint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'tvNameHint'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etName = null;
    target.tvNameHint = null;
  }
}
