/*
 * Binds the schedule editor's title bar, status view, three labels and three clickable rows into
 * AddESeriesAppmtActivity. Each row is found once, cast into its field and given a debounced
 * listener that calls onViewClicked, which tells the rows apart by view id. The rows are also kept
 * here so unbind can remove their listeners. unbind clears every field and throws if called twice.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class AddESeriesAppmtActivity_ViewBinding implements Unbinder {
  private AddESeriesAppmtActivity target;

  private View view7f0901ca;

  private View view7f090193;

  private View view7f0901bf;

  public AddESeriesAppmtActivity_ViewBinding(AddESeriesAppmtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddESeriesAppmtActivity_ViewBinding(final AddESeriesAppmtActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusView = Utils.findRequiredView(source, R.id.mStatusView, "field 'mStatusView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", RegularTextView.class);
    // The row is found as a plain View so the same instance can fill the field and take the
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_week, "field 'layWeek' and method 'onViewClicked'");
    target.layWeek = Utils.castView(view, R.id.lay_week, "field 'layWeek'", LinearLayout.class);
    // Kept so unbind can detach this row's listener.
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'tvCleanTime'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_clean_time, "field 'layCleanTime' and method 'onViewClicked'");
    target.layCleanTime = Utils.castView(view, R.id.lay_clean_time, "field 'layCleanTime'", LinearLayout.class);
    view7f090193 = view;
    // All three rows share one handler, which chooses its action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSuctionSetting = Utils.findRequiredViewAsType(source, R.id.tv_suction_setting, "field 'tvSuctionSetting'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_suction_setting, "field 'laySuctionSetting' and method 'onViewClicked'");
    target.laySuctionSetting = Utils.castView(view, R.id.lay_suction_setting, "field 'laySuctionSetting'", LinearLayout.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddESeriesAppmtActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.titlebar = null;
    target.tvWeek = null;
    target.layWeek = null;
    target.tvCleanTime = null;
    target.layCleanTime = null;
    target.tvSuctionSetting = null;
    target.laySuctionSetting = null;

    // Each listener holds the activity, so it is removed before the row reference is cleared.
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
