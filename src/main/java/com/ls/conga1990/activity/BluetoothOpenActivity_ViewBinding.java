/*
 * Connects BluetoothOpenActivity's title bar, try button and next button to its fields by looking
 * them up under a root view. Both buttons get listeners that call the activity's shared
 * onViewClicked. unbind later clears these listeners and may run only once per binding.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class BluetoothOpenActivity_ViewBinding implements Unbinder {
  private BluetoothOpenActivity target;

  /**
   * Saved so unbind can still reach the try button after the activity's field is nulled;
   * view7f090064 holds the next button.
   */
  private View view7f09006f;

  private View view7f090064;

  public BluetoothOpenActivity_ViewBinding(BluetoothOpenActivity target) {
    // The decor view holds the layout only once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothOpenActivity_ViewBinding(final BluetoothOpenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field, rather than leaving a null field
    // behind.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'onViewClicked'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", RegularTextView.class);
    view7f09006f = view;
    // Taps in quick succession are debounced, so the settings screen is not opened twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RegularTextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnTry = null;
    target.btnNext = null;

    // Clearing the listeners removes the anonymous classes' references to the activity.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
