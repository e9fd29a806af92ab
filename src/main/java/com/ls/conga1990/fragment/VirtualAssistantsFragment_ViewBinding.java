/*
 * Ties VirtualAssistantsFragment to its layout. It stores the title bar and both rows in the
 * fragment's fields and sends taps on either row to onViewClicked. The row views are also kept
 * here so that unbind can remove their click listeners. unbind must follow construction and may
 * run only once.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class VirtualAssistantsFragment_ViewBinding implements Unbinder {
  private VirtualAssistantsFragment target;

  private View layoutAlexaView;

  private View layoutGoogleView;

  public VirtualAssistantsFragment_ViewBinding(final VirtualAssistantsFragment target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The row is fetched first as a plain View because it serves both as the typed field and as
    // the click source. The description names both uses, so the error for a missing id mentions
    // each.
    view = Utils.findRequiredView(source, R.id.layout_alexa, "field 'layoutAlexa' and method 'onViewClicked'");
    target.layoutAlexa = Utils.castView(view, R.id.layout_alexa, "field 'layoutAlexa'", LinearLayout.class);
    layoutAlexaView = view;
    // Taps go through Butter Knife's debouncing listener, which ignores a click that follows
    // another before the first has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_google, "field 'layoutGoogle' and method 'onViewClicked'");
    target.layoutGoogle = Utils.castView(view, R.id.layout_google, "field 'layoutGoogle'", LinearLayout.class);
    layoutGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VirtualAssistantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.layoutAlexa = null;
    target.layoutGoogle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the detached fragment.
    layoutAlexaView.setOnClickListener(null);
    layoutAlexaView = null;
    layoutGoogleView.setOnClickListener(null);
    layoutGoogleView = null;
  }
}
