/*
 * Binds GoogleActionVinculacionFragment's title bar and tips image from source and sends debounced
 * taps on the image to onViewClicked. unbind reverses both steps and throws if called a second
 * time.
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

public class GoogleActionVinculacionFragment_ViewBinding implements Unbinder {
  private GoogleActionVinculacionFragment target;

  /**
   * Kept so unbind can still remove the click listener after target.imgTips has been nulled.
   */
  private View imgTipsView;

  @UiThread
  public GoogleActionVinculacionFragment_ViewBinding(final GoogleActionVinculacionFragment target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Throws if the layout has no view with this id; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_tips, "field 'imgTips' and method 'onViewClicked'");
    target.imgTips = Utils.castView(view, R.id.img_tips, "field 'imgTips'", ImageView.class);
    imgTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleActionVinculacionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.imgTips = null;

    // Detaching the listener drops the path from the image view to the fragment captured by the
    // anonymous listener.
    imgTipsView.setOnClickListener(null);
    imgTipsView = null;
  }
}
