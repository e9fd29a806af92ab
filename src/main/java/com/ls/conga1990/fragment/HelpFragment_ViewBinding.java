/*
 * Fills HelpFragment's six view fields from source by id, throwing at the first id the layout
 * lacks, and clears them again in unbind. No listeners are attached here, because HelpFragment
 * registers itself on the rows in initViewEvent. unbind therefore only resets fields, and throws
 * if the binding was already released.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.llFaq = Utils.findRequiredViewAsType(source, R.id.ll_faq, "field 'llFaq'", LinearLayout.class);
    target.llMail = Utils.findRequiredViewAsType(source, R.id.ll_mail, "field 'llMail'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    // The type is checked too: a view of another class under this id also throws.
    target.flCecotecEs = Utils.findRequiredViewAsType(source, R.id.fl_cecotec_es, "field 'flCecotecEs'", FrameLayout.class);
    target.llOnBoarding = Utils.findRequiredViewAsType(source, R.id.ll_on_boarding, "field 'llOnBoarding'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.titlebar = null;
    target.llFaq = null;
    target.llMail = null;
    target.llCall = null;
    target.flCecotecEs = null;
    target.llOnBoarding = null;
  }
}
