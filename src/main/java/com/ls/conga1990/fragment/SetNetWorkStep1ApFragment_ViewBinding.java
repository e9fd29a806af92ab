/*
 * Binds SetNetWorkStep1ApFragment's views to its fields and routes clicks on the help text and the
 * confirm button to its onViewClick. unbind undoes both. Each click listener is a ButterKnife
 * debouncing listener, and both clickable views are kept here so unbind can detach them.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class SetNetWorkStep1ApFragment_ViewBinding implements Unbinder {
  private SetNetWorkStep1ApFragment target;

  private View tvHelpView;

  private View btnComfirmView;

  public SetNetWorkStep1ApFragment_ViewBinding(final SetNetWorkStep1ApFragment target,
      View source) {
    this.target = target;

    View view;
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    // The help view is both a field and a click source. It is found untyped once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onViewClick'");
    target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mLaySet1AP = Utils.findRequiredViewAsType(source, R.id.lay_set_1_ap, "field 'mLaySet1AP'", LinearLayout.class);
    // The confirm button has no field in the fragment. Only its listener is bound, so a failed
    // lookup names just the method.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClick'");
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNetWorkStep1ApFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind throw at the check above instead of
    // running twice.
    this.target = null;

    target.mIvGif = null;
    target.mTvHelp = null;
    target.mTitleBar = null;
    target.mLaySet1AP = null;

    // Listeners are removed as well as fields, because each listener holds the final target and
    // would otherwise keep the fragment reachable from its views.
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
  }
}
