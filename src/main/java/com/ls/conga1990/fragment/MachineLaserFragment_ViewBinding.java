/*
 * Binds MachineLaserFragment's map view, status icons and texts from source, and routes taps on
 * ten views to the fragment's single onClick. The constructor looks each view up by id in turn and
 * throws at the first one that is missing or of the wrong type. Each clickable view is wrapped in
 * a debouncing listener and kept in its own field. unbind nulls all eighteen fragment fields, then
 * removes the ten listeners and drops the kept views, and throws if run a second time.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.RegularTextView;

public class MachineLaserFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MachineLaserFragment target;

  /**
   * Each of the ten View fields holds a clickable view only so unbind can remove its listener
   * after the fragment's own fields are cleared.
   */
  private View ivDeviceDetailView;

  private View ivChangeMapView;

  private View ivDesignCleaningView;

  private View ivAreaCleanView;

  private View ivSetBoxView;

  private View ivDustView;

  private View ivAppointView;

  /**
   * layoutChargeView, laySwitchView and layoutSuctionView have no matching field in the fragment,
   * so these are this binding's only references to those views.
   */
  private View layoutChargeView;

  private View laySwitchView;

  private View layoutSuctionView;

  @UiThread
  public MachineLaserFragment_ViewBinding(final MachineLaserFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The view under laserMap must be the project's MapView widget, or the type check throws.
    target.mLaserMapView = Utils.findRequiredViewAsType(source, R.id.laserMap, "field 'mLaserMapView'", MapView.class);
    target.mIvWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'mIvWifi'", ImageView.class);
    target.mIvPower = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'mIvPower'", ImageView.class);
    // The message names both the field and the click method, since this view serves as both.
    view = Utils.findRequiredView(source, R.id.iv_device_detail, "field 'mIvDeviceDetail' and method 'onClick'");
    target.mIvDeviceDetail = Utils.castView(view, R.id.iv_device_detail, "field 'mIvDeviceDetail'", ImageView.class);
    ivDeviceDetailView = view;
    // All ten listeners call the same target.onClick with the tapped view, so the fragment can
    // tell them apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_map, "field 'mIvChangeMap' and method 'onClick'");
    target.mIvChangeMap = Utils.castView(view, R.id.iv_change_map, "field 'mIvChangeMap'", ImageView.class);
    ivChangeMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_design_cleaning, "field 'mIvDesignCleaning' and method 'onClick'");
    target.mIvDesignCleaning = Utils.castView(view, R.id.iv_design_cleaning, "field 'mIvDesignCleaning'", ImageView.class);
    ivDesignCleaningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_area_clean, "field 'mIvAreaClean' and method 'onClick'");
    target.mIvAreaClean = Utils.castView(view, R.id.iv_area_clean, "field 'mIvAreaClean'", ImageView.class);
    ivAreaCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_box, "field 'mIvSetBox' and method 'onClick'");
    target.mIvSetBox = Utils.castView(view, R.id.iv_set_box, "field 'mIvSetBox'", ImageView.class);
    ivSetBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dust, "field 'mIvDust' and method 'onClick'");
    target.mIvDust = Utils.castView(view, R.id.iv_dust, "field 'mIvDust'", ImageView.class);
    ivDustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appoint, "field 'mIvAppoint' and method 'onClick'");
    target.mIvAppoint = Utils.castView(view, R.id.iv_appoint, "field 'mIvAppoint'", ImageView.class);
    ivAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views receive fields only; no click listener is set on them here.
    target.mIvCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'mIvCharge'", ImageView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", RegularTextView.class);
    target.mIvStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", RegularTextView.class);
    target.mIvSuction = Utils.findRequiredViewAsType(source, R.id.iv_suction, "field 'mIvSuction'", ImageView.class);
    target.mTvSuction = Utils.findRequiredViewAsType(source, R.id.tv_suction, "field 'mTvSuction'", RegularTextView.class);
    // Bound for clicks only, so the message names just the method and no fragment field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.layout_charge, "method 'onClick'");
    layoutChargeView = view;
    // Debouncing ignores a tap that arrives before the previous one has been handled on the main
    // thread, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_switch, "method 'onClick'");
    laySwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suction, "method 'onClick'");
    layoutSuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineLaserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the fragment stops referencing views of the released layout.
    target.mLaserMapView = null;
    target.mIvWifi = null;
    target.mIvPower = null;
    target.mIvDeviceDetail = null;
    target.mIvError = null;
    target.mTvTips = null;
    target.mIvChangeMap = null;
    target.mIvDesignCleaning = null;
    target.mIvAreaClean = null;
    target.mIvSetBox = null;
    target.mIvDust = null;
    target.mIvAppoint = null;
    target.mIvCharge = null;
    target.mTvCharge = null;
    target.mIvStart = null;
    target.mTvStart = null;
    target.mIvSuction = null;
    target.mTvSuction = null;

    // Removing each listener breaks the link from the view through the anonymous listener to the
    // captured target.
    ivDeviceDetailView.setOnClickListener(null);
    ivDeviceDetailView = null;
    ivChangeMapView.setOnClickListener(null);
    ivChangeMapView = null;
    ivDesignCleaningView.setOnClickListener(null);
    ivDesignCleaningView = null;
    ivAreaCleanView.setOnClickListener(null);
    ivAreaCleanView = null;
    ivSetBoxView.setOnClickListener(null);
    ivSetBoxView = null;
    ivDustView.setOnClickListener(null);
    ivDustView = null;
    ivAppointView.setOnClickListener(null);
    ivAppointView = null;
    // These three views are reachable only through this binding, so this is the one place their
    // listeners can be removed.
    layoutChargeView.setOnClickListener(null);
    layoutChargeView = null;
    laySwitchView.setOnClickListener(null);
    laySwitchView = null;
    layoutSuctionView.setOnClickListener(null);
    layoutSuctionView = null;
  }
}
