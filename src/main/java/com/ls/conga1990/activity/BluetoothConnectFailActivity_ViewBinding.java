/*
 * Binds BluetoothConnectFailActivity to its layout. The title bar and the two buttons are looked
 * up under a root view, cast, and stored in the activity's fields. Both buttons forward clicks to
 * the activity's single onViewClicked, which tells them apart by view id.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class BluetoothConnectFailActivity_ViewBinding implements Unbinder {
  private BluetoothConnectFailActivity target;

  /**
   * Kept only so unbind can remove the try button's listener; view7f090064 does the same for the
   * next button.
   */
  private View view7f09006f;

  private View view7f090064;

  public BluetoothConnectFailActivity_ViewBinding(BluetoothConnectFailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothConnectFailActivity_ViewBinding(final BluetoothConnectFailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'onViewClicked'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", RegularTextView.class);
    view7f09006f = view;
    // A debouncing listener ignores quick repeated taps, so one double tap runs onViewClicked
    // once.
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
    BluetoothConnectFailActivity target = this.target;
    // A second call finds the target already null and throws, because the fields were cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnTry = null;
    target.btnNext = null;

    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
