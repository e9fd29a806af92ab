/*
 * Binds MapRecordActivity's view fields to the views with matching ids under a root view and
 * routes clicks on the collapse button to onViewClicked. The one-argument constructor uses the
 * activity's window decor view as that root. unbind sets every bound field back to null and
 * detaches the click listener; a second call throws IllegalStateException.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.ESeriesMapView;

public class MapRecordActivity_ViewBinding implements Unbinder {
  private MapRecordActivity target;

  private View imgControlCallbackClickView;

  @UiThread
  public MapRecordActivity_ViewBinding(MapRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapRecordActivity_ViewBinding(final MapRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout without one of these ids fails during binding rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mCleanMapView = Utils.findRequiredViewAsType(source, R.id.clean_map_view, "field 'mCleanMapView'", ESeriesMapView.class);
    target.layoutCleanDetailButtom = Utils.findRequiredViewAsType(source, R.id.layout_clean_detail_buttom, "field 'layoutCleanDetailButtom'", LinearLayout.class);
    // The button is looked up once as a plain View. The same reference fills the field and is kept
    // for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.img_control_callback, "field 'imgControlCallback' and method 'onViewClicked'");
    target.imgControlCallback = Utils.castView(view, R.id.img_control_callback, "field 'imgControlCallback'", ImageView.class);
    imgControlCallbackClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAreaAndTime = Utils.findRequiredViewAsType(source, R.id.tv_areaAndTime, "field 'tvAreaAndTime'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvSuction = Utils.findRequiredViewAsType(source, R.id.tv_suction, "field 'tvSuction'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
    target.ivMode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    target.ivSuction = Utils.findRequiredViewAsType(source, R.id.iv_suction, "field 'ivSuction'", ImageView.class);
    target.ivWater = Utils.findRequiredViewAsType(source, R.id.iv_water, "field 'ivWater'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapRecordActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCleanMapView = null;
    target.layoutCleanDetailButtom = null;
    target.imgControlCallback = null;
    target.viewLine = null;
    target.tvDate = null;
    target.tvAreaAndTime = null;
    target.tvHours = null;
    target.tvWeek = null;
    target.tvMode = null;
    target.tvSuction = null;
    target.tvWater = null;
    target.ivMode = null;
    target.ivSuction = null;
    target.ivWater = null;

    // The listener is removed through the saved view, because the activity's own field has just
    // been set to null.
    imgControlCallbackClickView.setOnClickListener(null);
    imgControlCallbackClickView = null;
  }
}
