/*
 * Binds the five views of CleanRecordDetailsActivity's layout, including its MapView, into the
 * activity's fields and releases them again. The constructor resolves each id under a source view,
 * by default the decor view, and unbind nulls the same fields. A second unbind throws, because the
 * first one clears the target reference.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.MapView;

public class CleanRecordDetailsActivity_ViewBinding implements Unbinder {
  private CleanRecordDetailsActivity target;

  /**
   * The whole window is the search root, so the content view must be set before this constructor
   * runs.
   */
  public CleanRecordDetailsActivity_ViewBinding(CleanRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanRecordDetailsActivity_ViewBinding(CleanRecordDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvCleanArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_num, "field 'mTvCleanArea'", TextView.class);
    target.mTvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'mTvCleanTime'", TextView.class);
    target.mTvFt = Utils.findRequiredViewAsType(source, R.id.tv_ft, "field 'mTvFt'", TextView.class);
    target.mLaserMap = Utils.findRequiredViewAsType(source, R.id.laserMap, "field 'mLaserMap'", MapView.class);
  }

  @Override
  public void unbind() {
    CleanRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCleanArea = null;
    target.mTvCleanTime = null;
    target.mTvFt = null;
    target.mLaserMap = null;
  }
}
