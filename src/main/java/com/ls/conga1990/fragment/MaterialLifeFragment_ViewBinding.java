/*
 * Connects each annotated view field of MaterialLifeFragment to its view in the inflated layout,
 * and later clears those references. The constructor looks up every id in the given source view
 * and writes the result straight into the fragment's package-visible fields, which is why those
 * fields cannot be private. unbind undoes this exactly once, setting every field back to null so
 * the fragment no longer holds views from a layout that is gone.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class MaterialLifeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null by unbind, which marks the binding
   * as cleared.
   */
  private MaterialLifeFragment target;

  /**
   * Every lookup is required. If an id is absent from source, or its view is not of the expected
   * class, the Utils helper throws with the quoted field description rather than leaving the field
   * null.
   */
  public MaterialLifeFragment_ViewBinding(MaterialLifeFragment target, View source) {
    this.target = target;

    // mStatusView is kept as a plain View, so no type check is made for it.
    target.mStatusView = Utils.findRequiredView(source, R.id.mStatusView, "field 'mStatusView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivSideBrushList = Utils.findRequiredViewAsType(source, R.id.iv_side_brush_list, "field 'ivSideBrushList'", ImageView.class);
    target.tvBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_brush_life, "field 'tvBrushLife'", TextView.class);
    target.tvBrushName = Utils.findRequiredViewAsType(source, R.id.tv_brush_name, "field 'tvBrushName'", TextView.class);
    target.tvBrushDay = Utils.findRequiredViewAsType(source, R.id.tv_brush_day, "field 'tvBrushDay'", TextView.class);
    // relativelayoutBrush and layoutBrush are separate ids, and only layoutBrush gets a click
    // listener in the fragment.
    target.relativelayoutBrush = Utils.findRequiredViewAsType(source, R.id.relativelayout_brush, "field 'relativelayoutBrush'", RelativeLayout.class);
    target.layoutBrush = Utils.findRequiredViewAsType(source, R.id.layout_brush, "field 'layoutBrush'", RelativeLayout.class);
    target.ivImgMop = Utils.findRequiredViewAsType(source, R.id.iv_img_mop, "field 'ivImgMop'", ImageView.class);
    target.tvMopLife = Utils.findRequiredViewAsType(source, R.id.tv_mop_life, "field 'tvMopLife'", TextView.class);
    target.tvMopName = Utils.findRequiredViewAsType(source, R.id.tv_mop_name, "field 'tvMopName'", TextView.class);
    target.tvMopDay = Utils.findRequiredViewAsType(source, R.id.tv_mop_day, "field 'tvMopDay'", TextView.class);
    target.layoutMop = Utils.findRequiredViewAsType(source, R.id.layout_mop, "field 'layoutMop'", RelativeLayout.class);
    target.ivFilterList = Utils.findRequiredViewAsType(source, R.id.iv_filter_list, "field 'ivFilterList'", ImageView.class);
    target.tvFilterLife = Utils.findRequiredViewAsType(source, R.id.tv_filter_life, "field 'tvFilterLife'", TextView.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.tvFilterDay = Utils.findRequiredViewAsType(source, R.id.tv_filter_day, "field 'tvFilterDay'", TextView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", RelativeLayout.class);
    target.ivMainBrushList = Utils.findRequiredViewAsType(source, R.id.iv_main_brush_list, "field 'ivMainBrushList'", ImageView.class);
    target.tvMainBrushLife = Utils.findRequiredViewAsType(source, R.id.tv_main_brush_life, "field 'tvMainBrushLife'", TextView.class);
    target.tvMainBrushName = Utils.findRequiredViewAsType(source, R.id.tv_main_brush_name, "field 'tvMainBrushName'", TextView.class);
    target.tvfMainBrushDay = Utils.findRequiredViewAsType(source, R.id.tvf_main_brush_day, "field 'tvfMainBrushDay'", TextView.class);
    target.layoutMainBrush = Utils.findRequiredViewAsType(source, R.id.layout_main_brush, "field 'layoutMainBrush'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialLifeFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor so that no view reference survives unbinding.
    target.mStatusView = null;
    target.titlebar = null;
    target.ivSideBrushList = null;
    target.tvBrushLife = null;
    target.tvBrushName = null;
    target.tvBrushDay = null;
    target.relativelayoutBrush = null;
    target.layoutBrush = null;
    target.ivImgMop = null;
    target.tvMopLife = null;
    target.tvMopName = null;
    target.tvMopDay = null;
    target.layoutMop = null;
    target.ivFilterList = null;
    target.tvFilterLife = null;
    target.tvFilterName = null;
    target.tvFilterDay = null;
    target.layoutFilter = null;
    target.ivMainBrushList = null;
    target.tvMainBrushLife = null;
    target.tvMainBrushName = null;
    target.tvfMainBrushDay = null;
    target.layoutMainBrush = null;
  }
}
