/*
 * Binds the image and help text of SetNetWorkStep1Fragment to its fields. Clicks on the help text
 * and the confirm button go to its onViewClick through debouncing listeners. unbind nulls the
 * fields and detaches both listeners, and it can run only once.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class SetNetWorkStep1Fragment_ViewBinding implements Unbinder {
  private SetNetWorkStep1Fragment target;

  private View tvHelpView;

  private View btnComfirmView;

  public SetNetWorkStep1Fragment_ViewBinding(final SetNetWorkStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    // The view is found untyped first because it is also registered for clicks. The cast gives the
    // typed field, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onViewClick'");
    target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Confirm is bound only for its click. The fragment has no field for it.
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
    SetNetWorkStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGif = null;
    target.mTvHelp = null;

    // Detaching the listeners drops the reference to the fragment that each one holds through the
    // final target.
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
  }
}
