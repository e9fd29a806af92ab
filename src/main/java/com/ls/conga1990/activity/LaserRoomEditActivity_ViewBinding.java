/*
 * Connects a LaserRoomEditActivity to its layout through Butter Knife. The constructor looks up
 * fifteen views by resource ID and stores thirteen of them in the activity's fields. It also
 * attaches debounced click listeners to five views, and all five forward to the activity's single
 * onViewClicked method. unbind reverses this by clearing the fields and detaching the listeners,
 * and it may be called only once.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MapView;
import com.ls.conga1990.widget.RegularTextView;

public class LaserRoomEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LaserRoomEditActivity target;

  /**
   * The five clicked views are kept here as well as on the activity, because split cancel and
   * split ok have no activity field and their listeners still have to be removed.
   */
  private View layAreaMergeView;

  private View layAreaSegmentView;

  private View layAreaResetNameView;

  private View layoutSplitCancelView;

  private View layoutSplitOkView;

  /**
   * Searches the activity's whole window from its decor view, so it only works after the content
   * view has been set.
   */
  public LaserRoomEditActivity_ViewBinding(LaserRoomEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or wrongly typed view with an
   * IllegalStateException that quotes the description string; fields assigned before that point
   * stay set.
   */
  public LaserRoomEditActivity_ViewBinding(final LaserRoomEditActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.laserMap, "field 'mMapView'", MapView.class);
    target.mStatusView = Utils.findRequiredView(source, R.id.mStatusView, "field 'mStatusView'");
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
    target.imgMerge = Utils.findRequiredViewAsType(source, R.id.img_merge, "field 'imgMerge'", ImageView.class);
    View view;
    // Found as a plain View first so the same reference can be cast into the typed field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.lay_area_merge, "field 'layAreaMerge' and method 'onViewClicked'");
    target.layAreaMerge = Utils.castView(view, R.id.lay_area_merge, "field 'layAreaMerge'", RelativeLayout.class);
    layAreaMergeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a quick double tap calls onViewClicked only once. The activity tells
    // the five sources apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSegment = Utils.findRequiredViewAsType(source, R.id.img_segment, "field 'imgSegment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_area_segment, "field 'layAreaSegment' and method 'onViewClicked'");
    target.layAreaSegment = Utils.castView(view, R.id.lay_area_segment, "field 'layAreaSegment'", RelativeLayout.class);
    layAreaSegmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgResetName = Utils.findRequiredViewAsType(source, R.id.img_reset_name, "field 'imgResetName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_area_reset_name, "field 'layAreaResetName' and method 'onViewClicked'");
    target.layAreaResetName = Utils.castView(view, R.id.lay_area_reset_name, "field 'layAreaResetName'", RelativeLayout.class);
    layAreaResetNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAreaEditTips = Utils.findRequiredViewAsType(source, R.id.tv_area_edit_tips, "field 'tvAreaEditTips'", RegularTextView.class);
    target.mLayoutSplit = Utils.findRequiredViewAsType(source, R.id.split_submit, "field 'mLayoutSplit'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomLayout'", LinearLayout.class);
    // This view has no activity field and is looked up only to attach a click listener, which is
    // why the description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_split_cancel, "method 'onViewClicked'");
    layoutSplitCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_split_ok, "method 'onViewClicked'");
    layoutSplitOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaserRoomEditActivity target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMapView = null;
    target.mStatusView = null;
    target.layoutMap = null;
    target.imgMerge = null;
    target.layAreaMerge = null;
    target.imgSegment = null;
    target.layAreaSegment = null;
    target.imgResetName = null;
    target.layAreaResetName = null;
    target.tvAreaEditTips = null;
    target.mLayoutSplit = null;
    target.mBottomLayout = null;

    // Removing each listener drops the views' reference to the anonymous listener, which captures
    // the activity.
    layAreaMergeView.setOnClickListener(null);
    layAreaMergeView = null;
    layAreaSegmentView.setOnClickListener(null);
    layAreaSegmentView = null;
    layAreaResetNameView.setOnClickListener(null);
    layAreaResetNameView = null;
    layoutSplitCancelView.setOnClickListener(null);
    layoutSplitCancelView = null;
    layoutSplitOkView.setOnClickListener(null);
    layoutSplitOkView = null;
  }
}
