/*
 * Connects MachineSetFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It routes clicks on ten layouts to the one method
 * target.onViewClick, which tells them apart by the clicked view. The ten clicked views are also
 * kept in fields here so unbind can detach their listeners; seven of them (the water and xili rows
 * and find robot) have a listener but no fragment field. unbind reverses the binding and may run
 * only once, after which the fragment's view fields and these references are all null.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class MachineSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private MachineSetFragment target;

  /**
   * Each of these ten view fields exists so that unbind can remove the click listener; for auto,
   * wall and spot the fragment holds the same view in its own field.
   */
  private View autoLayoutView;

  private View wallLayoutView;

  private View spotLayoutView;

  private View water1LayoutView;

  private View water2LayoutView;

  private View water3LayoutView;

  private View xili1LayoutView;

  private View xili2LayoutView;

  private View xili3LayoutView;

  private View findRobotLayoutView;

  /**
   * source is the root that is searched. If an id below is absent, findRequiredView throws
   * IllegalStateException with the description string in its message, and castView throws if the
   * view is not a LinearLayout, so the layout must contain every id used here with the expected
   * class.
   */
  public MachineSetFragment_ViewBinding(final MachineSetFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.layout_auto, "field 'mAutoLayout' and method 'onViewClick'");
    target.mAutoLayout = Utils.castView(view, R.id.layout_auto, "field 'mAutoLayout'", LinearLayout.class);
    autoLayoutView = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until a runnable posted
    // after the first click has run, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so onViewClick must branch
        // on that view's id.
        target.onViewClick(p0);
      }
    });
    target.mIvAuto = Utils.findRequiredViewAsType(source, R.id.iv_auto, "field 'mIvAuto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wall, "field 'mWallLayout' and method 'onViewClick'");
    target.mWallLayout = Utils.castView(view, R.id.layout_wall, "field 'mWallLayout'", LinearLayout.class);
    wallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvWall = Utils.findRequiredViewAsType(source, R.id.iv_wall, "field 'mIvWall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_spot, "field 'mSpotLayout' and method 'onViewClick'");
    target.mSpotLayout = Utils.castView(view, R.id.layout_spot, "field 'mSpotLayout'", LinearLayout.class);
    spotLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'mIvSpot'", ImageView.class);
    // Field-only bindings: this class attaches no listener to these views.
    target.mXiliLayout = Utils.findRequiredViewAsType(source, R.id.layout_xili, "field 'mXiliLayout'", LinearLayout.class);
    target.mIvWater1 = Utils.findRequiredViewAsType(source, R.id.iv_water_1, "field 'mIvWater1'", ImageView.class);
    target.mIvWater2 = Utils.findRequiredViewAsType(source, R.id.iv_water_2, "field 'mIvWater2'", ImageView.class);
    target.mIvWater3 = Utils.findRequiredViewAsType(source, R.id.iv_water_3, "field 'mIvWater3'", ImageView.class);
    target.mIvSuction1 = Utils.findRequiredViewAsType(source, R.id.iv_xili_1, "field 'mIvSuction1'", ImageView.class);
    target.mIvSuction2 = Utils.findRequiredViewAsType(source, R.id.iv_xili_2, "field 'mIvSuction2'", ImageView.class);
    target.mIvSuction3 = Utils.findRequiredViewAsType(source, R.id.iv_xili_3, "field 'mIvSuction3'", ImageView.class);
    target.mWaterLayout = Utils.findRequiredViewAsType(source, R.id.layout_water, "field 'mWaterLayout'", LinearLayout.class);
    target.mTvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    target.mTvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'mTvFan'", TextView.class);
    target.mFanLayout = Utils.findRequiredViewAsType(source, R.id.layout_fan, "field 'mFanLayout'", LinearLayout.class);
    // Bound for clicks only; the fragment has no field for this row, so the only reference is
    // water1LayoutView, which unbind needs.
    view = Utils.findRequiredView(source, R.id.layout_water_1, "method 'onViewClick'");
    water1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_water_2, "method 'onViewClick'");
    water2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_water_3, "method 'onViewClick'");
    water3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The xili rows follow the same click-only pattern as the water rows.
    view = Utils.findRequiredView(source, R.id.layout_xili_1, "method 'onViewClick'");
    xili1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xili_2, "method 'onViewClick'");
    xili2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xili_3, "method 'onViewClick'");
    xili3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The find robot layout is also click-only and goes to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.layout_find_robot, "method 'onViewClick'");
    findRobotLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineSetFragment target = this.target;
    // A second unbind throws instead of silently returning, because target is already null after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds views from the old view
    // tree.
    target.mAutoLayout = null;
    target.mIvAuto = null;
    target.mWallLayout = null;
    target.mIvWall = null;
    target.mSpotLayout = null;
    target.mIvSpot = null;
    target.mXiliLayout = null;
    target.mIvWater1 = null;
    target.mIvWater2 = null;
    target.mIvWater3 = null;
    target.mIvSuction1 = null;
    target.mIvSuction2 = null;
    target.mIvSuction3 = null;
    target.mWaterLayout = null;
    target.mTvAuto = null;
    target.mTvFan = null;
    target.mFanLayout = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so a view that kept its listener would keep the fragment reachable.
    autoLayoutView.setOnClickListener(null);
    autoLayoutView = null;
    wallLayoutView.setOnClickListener(null);
    wallLayoutView = null;
    spotLayoutView.setOnClickListener(null);
    spotLayoutView = null;
    water1LayoutView.setOnClickListener(null);
    water1LayoutView = null;
    water2LayoutView.setOnClickListener(null);
    water2LayoutView = null;
    water3LayoutView.setOnClickListener(null);
    water3LayoutView = null;
    xili1LayoutView.setOnClickListener(null);
    xili1LayoutView = null;
    xili2LayoutView.setOnClickListener(null);
    xili2LayoutView = null;
    xili3LayoutView.setOnClickListener(null);
    xili3LayoutView = null;
    findRobotLayoutView.setOnClickListener(null);
    findRobotLayoutView = null;
  }
}
