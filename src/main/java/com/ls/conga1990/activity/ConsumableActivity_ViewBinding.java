/*
 * Wires ConsumableActivity's fields and reset clicks to a view tree, then undoes it. The
 * constructor looks up each required view by id into the activity's fields; a missing id makes
 * Utils throw with the field name in the message. It also attaches a debouncing listener to each
 * of the four reset texts, forwarding to the activity's onClick. unbind nulls the target first, so
 * it works once and a second call throws; it then clears every field and removes the listeners.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

/**
 * ButterKnife binding for ConsumableActivity. The four reset texts share onClick, which switches on
 * the view id.
 */
public class ConsumableActivity_ViewBinding implements Unbinder {
  private ConsumableActivity target;

  private View tvResetRollClickView;

  private View tvResetBrushClickView;

  private View tvResetHepaClickView;

  private View tvResetSensorClickView;

  /**
   * Runs on the UI thread, as the annotation marks; source is the root view the ids are searched
   * in.
   */
  @UiThread
  public ConsumableActivity_ViewBinding(final ConsumableActivity target, View source) {
    this.target = target;

    View view;
    // Each message string names the field or method the id is for, so a failed lookup says which
    // binding broke.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_brush_life, "field 'mTvBrushLife'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvRollBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_rollbrush_life, "field 'mTvRollBrushLife'", TextView.class);
    target.mTvRollBrushDay = Utils.findRequiredViewAsType(source, R.id.tv_rollbrush_day, "field 'mTvRollBrushDay'", TextView.class);
    target.mTvHepaLife = Utils.findRequiredViewAsType(source, R.id.tv_hepa_life, "field 'mTvHepaLife'", TextView.class);
    target.mTvHepaDay = Utils.findRequiredViewAsType(source, R.id.tv_hepa_day, "field 'mTvHepaDay'", TextView.class);
    target.mStatusView = Utils.findRequiredView(source, R.id.mStatusView, "field 'mStatusView'");
    target.layoutSensor = Utils.findRequiredViewAsType(source, R.id.layout_sensor, "field 'layoutSensor'", RelativeLayout.class);
    target.ivSensor = Utils.findRequiredViewAsType(source, R.id.iv_sensor, "field 'ivSensor'", ImageView.class);
    target.tvSensorLife = Utils.findRequiredViewAsType(source, R.id.tv_sensor_life, "field 'tvSensorLife'", TextView.class);
    target.tvSensorDay = Utils.findRequiredViewAsType(source, R.id.tv_sensor_day, "field 'tvSensorDay'", TextView.class);
    target.viewSensor = Utils.findRequiredView(source, R.id.view_sensor, "field 'viewSensor'");
    // The click views are kept so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_reset_roll, "method 'onClick'");
    tvResetRollClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap resets only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_brush, "method 'onClick'");
    tvResetBrushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_hepa, "method 'onClick'");
    tvResetHepaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_sensor, "method 'onClick'");
    tvResetSensorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    ConsumableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if the activity object lives
    // on.
    target.mTitleBar = null;
    target.mTvBrushLife = null;
    target.mTvDay = null;
    target.mTvRollBrushLife = null;
    target.mTvRollBrushDay = null;
    target.mTvHepaLife = null;
    target.mTvHepaDay = null;
    target.mStatusView = null;
    target.layoutSensor = null;
    target.ivSensor = null;
    target.tvSensorLife = null;
    target.tvSensorDay = null;
    target.viewSensor = null;

    // Removing the listeners drops their references to the activity, so views that outlive the
    // binding don't keep it.
    tvResetRollClickView.setOnClickListener(null);
    tvResetRollClickView = null;
    tvResetBrushClickView.setOnClickListener(null);
    tvResetBrushClickView = null;
    tvResetHepaClickView.setOnClickListener(null);
    tvResetHepaClickView = null;
    tvResetSensorClickView.setOnClickListener(null);
    tvResetSensorClickView = null;
  }
}
