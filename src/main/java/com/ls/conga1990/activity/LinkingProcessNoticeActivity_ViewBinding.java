/*
 * Connects LinkingProcessNoticeActivity through Butter Knife. It fills the titlebar, btnGo and
 * layoutHelp fields from the layout. Clicks on btn_go, layout_help and tv_connectivity_test go
 * through debounced listeners to the activity's onViewClicked. The three clicked views are kept
 * here so unbind can detach their listeners after clearing the fields; a second unbind throws.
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

public class LinkingProcessNoticeActivity_ViewBinding implements Unbinder {
  private LinkingProcessNoticeActivity target;

  private View btnGoView;

  private View layoutHelpView;

  private View tvConnectivityTestView;

  public LinkingProcessNoticeActivity_ViewBinding(LinkingProcessNoticeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LinkingProcessNoticeActivity_ViewBinding(final LinkingProcessNoticeActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    View view;
    // The description names both the field and the method, so the IllegalStateException raised for
    // a missing btn_go points at both.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", RegularTextView.class);
    btnGoView = view;
    // Two clicks in quick succession, even on different buttons, reach onViewClicked only once,
    // because the debouncing listener ignores a click until the previous one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "field 'layoutHelp' and method 'onViewClicked'");
    target.layoutHelp = Utils.castView(view, R.id.layout_help, "field 'layoutHelp'", LinearLayout.class);
    layoutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only for its click listener, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_connectivity_test, "method 'onViewClicked'");
    tvConnectivityTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkingProcessNoticeActivity target = this.target;
    // Nulling target first means a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnGo = null;
    target.layoutHelp = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
    layoutHelpView.setOnClickListener(null);
    layoutHelpView = null;
    tvConnectivityTestView.setOnClickListener(null);
    tvConnectivityTestView = null;
  }
}
