/*
 * ButterKnife binding for SetNetFailActivity. It looks up the title bar and three clickable views,
 * and routes each click through a debouncing listener into target.onViewClick, which branches on
 * the view id. The clicked views are kept in fields so that unbind can detach their listeners.
 */
package com.ls.conga1990.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class SetNetFailActivity_ViewBinding implements Unbinder {
  private SetNetFailActivity target;

  /**
   * view7f090064, view7f09006f and view7f09034d keep the views whose listeners were set, so that
   * unbind can remove them.
   */
  private View view7f090064;

  private View view7f09006f;

  private View view7f09034d;

  public SetNetFailActivity_ViewBinding(SetNetFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNetFailActivity_ViewBinding(SetNetFailActivity target, View source) {
    this.target = target;

    // One local view is reused for each clickable view: it is found first, cast into the target
    // field, and then given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RegularTextView.class);
    view7f090064 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards the clicked view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'onViewClick'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", RegularTextView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connectivity_test, "field 'tvConnectivityTest' and method 'onViewClick'");
    target.tvConnectivityTest = Utils.castView(view, R.id.tv_connectivity_test, "field 'tvConnectivityTest'", RegularTextView.class);
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNetFailActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.btnNext = null;
    target.btnTry = null;
    target.tvConnectivityTest = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
  }
}
