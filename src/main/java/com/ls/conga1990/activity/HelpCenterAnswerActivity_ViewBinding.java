/*
 * Looks up the title bar and answer text view by id for HelpCenterAnswerActivity and clears them
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class HelpCenterAnswerActivity_ViewBinding implements Unbinder {
  private HelpCenterAnswerActivity target;

  public HelpCenterAnswerActivity_ViewBinding(HelpCenterAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterAnswerActivity_ViewBinding(HelpCenterAnswerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterAnswerActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAnswer = null;
  }
}
