/*
 * Binds AmazonAlexaSkillFragment's title bar and tips image from the given root view, and sends
 * taps on the tips image to the fragment's onViewClicked. The constructor must run before the
 * fragment reads those fields. unbind clears them and detaches the listener, and it can run only
 * once; a second call throws IllegalStateException.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class AmazonAlexaSkillFragment_ViewBinding implements Unbinder {
  private AmazonAlexaSkillFragment target;

  /**
   * Keeps the tips image view so unbind can remove its click listener.
   */
  private View view7f0900f0;

  @UiThread
  public AmazonAlexaSkillFragment_ViewBinding(final AmazonAlexaSkillFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.img_tips, "field 'imgTips' and method 'onViewClicked'");
    target.imgTips = Utils.castView(view, R.id.img_tips, "field 'imgTips'", ImageView.class);
    view7f0900f0 = view;
    // Taps pass through ButterKnife's debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmazonAlexaSkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.imgTips = null;

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
