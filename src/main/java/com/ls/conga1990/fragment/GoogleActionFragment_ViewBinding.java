/*
 * Connects GoogleActionFragment's annotated fields to the views inside source and routes taps on
 * the skill layout and tips image to its onViewClicked. The constructor looks up each view by id
 * in turn and throws at the first id the layout lacks. It keeps the two clickable views in its own
 * fields so unbind can detach their listeners. unbind clears the fragment's fields and those
 * listeners, and may succeed only once per binding.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class GoogleActionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private GoogleActionFragment target;

  /**
   * Held because unbind must still reach this view after target.layoutSkill has been nulled.
   */
  private View layoutSkillView;

  private View imgTipsView;

  @UiThread
  public GoogleActionFragment_ViewBinding(final GoogleActionFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The description text only appears in the exception thrown when the id is missing; castView
    // below also throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_skill, "field 'layoutSkill' and method 'onViewClicked'");
    target.layoutSkill = Utils.castView(view, R.id.layout_skill, "field 'layoutSkill'", LinearLayout.class);
    layoutSkillView = view;
    // The debouncing listener ignores further taps until the first has been handled on the main
    // thread, so a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrdenes = Utils.findRequiredViewAsType(source, R.id.tv_ordenes, "field 'tvOrdenes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    GoogleActionFragment target = this.target;
    // A second unbind stops here with an exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutSkill = null;
    target.tvOrdenes = null;
    target.recyclerView = null;
    target.imgTips = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // captured fragment, reachable.
    layoutSkillView.setOnClickListener(null);
    layoutSkillView = null;
    imgTipsView.setOnClickListener(null);
    imgTipsView = null;
  }
}
