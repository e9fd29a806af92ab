/*
 * Connects the Alexa fragment's seven views to its fields. Clicks on the skill row, both tab
 * labels and the tips icon go to the fragment's onViewClicked. Each of those four views is found,
 * cast to its field type, kept here and given a debouncing listener; the list and the order panel
 * are only bound. unbind, allowed once, nulls the fragment's fields and then removes the listeners
 * from the kept views.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class AmazonAlexaFragment_ViewBinding implements Unbinder {
  private AmazonAlexaFragment target;

  /**
   * These four fields keep the clickable views so unbind can still remove their listeners after
   * the fragment's fields are cleared.
   */
  private View layoutSkillView;

  private View tvLamadasView;

  private View tvOrdenesView;

  private View imgTipsView;

  public AmazonAlexaFragment_ViewBinding(final AmazonAlexaFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The description names both the field and the handler, so an error for a missing id shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.layout_skill, "field 'layoutSkill' and method 'onViewClicked'");
    target.layoutSkill = Utils.castView(view, R.id.layout_skill, "field 'layoutSkill'", LinearLayout.class);
    layoutSkillView = view;
    // The listener captures the final target, so every click reaches onViewClicked, which
    // dispatches by id; fast repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lamadas, "field 'tvLamadas' and method 'onViewClicked'");
    target.tvLamadas = Utils.castView(view, R.id.tv_lamadas, "field 'tvLamadas'", TextView.class);
    tvLamadasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ordenes, "field 'tvOrdenes' and method 'onViewClicked'");
    target.tvOrdenes = Utils.castView(view, R.id.tv_ordenes, "field 'tvOrdenes'", TextView.class);
    tvOrdenesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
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
  public void unbind() {
    AmazonAlexaFragment target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutSkill = null;
    target.tvLamadas = null;
    target.tvOrdenes = null;
    target.recyclerView = null;
    target.layoutOrder = null;
    target.imgTips = null;

    // Clearing the listeners releases the captured fragment from the views before the references
    // here are dropped.
    layoutSkillView.setOnClickListener(null);
    layoutSkillView = null;
    tvLamadasView.setOnClickListener(null);
    tvLamadasView = null;
    tvOrdenesView.setOnClickListener(null);
    tvOrdenesView = null;
    imgTipsView.setOnClickListener(null);
    imgTipsView = null;
  }
}
