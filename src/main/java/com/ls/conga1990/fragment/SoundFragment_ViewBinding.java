/*
 * Butter Knife binding for SoundFragment. The constructor fills the title bar, switch image and
 * volume slider fields from the inflated view, throwing if an id is missing, and unbind sets those
 * fields back to null.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class SoundFragment_ViewBinding implements Unbinder {
  private SoundFragment target;

  public SoundFragment_ViewBinding(SoundFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SoundFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivSwitch = null;
    target.sbVolume = null;
  }
}
