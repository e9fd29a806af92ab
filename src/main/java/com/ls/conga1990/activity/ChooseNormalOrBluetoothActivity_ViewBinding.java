/*
 * Binds ChooseNormalOrBluetoothActivity's title bar and its two choice rows into the activity's
 * fields. Both rows are wired to the activity's shared onViewClicked, and their views are kept so
 * unbind can remove those listeners later.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class ChooseNormalOrBluetoothActivity_ViewBinding implements Unbinder {
  private ChooseNormalOrBluetoothActivity target;

  /**
   * Holds the normal-setup row, and view7f090247 the Bluetooth row, so unbind can reach them after
   * the activity's fields are nulled.
   */
  private View view7f090248;

  private View view7f090247;

  public ChooseNormalOrBluetoothActivity_ViewBinding(ChooseNormalOrBluetoothActivity target) {
    // Uses the window decor view as the root, which contains the rows only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseNormalOrBluetoothActivity_ViewBinding(final ChooseNormalOrBluetoothActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The description text shows up in the error if the id is missing, or if castView finds a view
    // of the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_robot_normal, "field 'llRobotNormal' and method 'onViewClicked'");
    target.llRobotNormal = Utils.castView(view, R.id.ll_robot_normal, "field 'llRobotNormal'", LinearLayout.class);
    view7f090248 = view;
    // Debounced, so a double tap starts LinkingProcessNoticeActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_robot_bluetooth, "field 'llRobotBluetooth' and method 'onViewClicked'");
    target.llRobotBluetooth = Utils.castView(view, R.id.ll_robot_bluetooth, "field 'llRobotBluetooth'", LinearLayout.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseNormalOrBluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.llRobotNormal = null;
    target.llRobotBluetooth = null;

    // The activity's fields are already null at this point, so the listeners can be removed only
    // through these saved references.
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
