/*
 * ButterKnife view binding for SearchBluetoothRobotActivity. It looks up the four required views
 * in the constructor and clears them again in unbind.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class SearchBluetoothRobotActivity_ViewBinding implements Unbinder {
  private SearchBluetoothRobotActivity target;

  public SearchBluetoothRobotActivity_ViewBinding(SearchBluetoothRobotActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBluetoothRobotActivity_ViewBinding(SearchBluetoothRobotActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
    // names the field in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvGoWifi = Utils.findRequiredViewAsType(source, R.id.tv_go_wifi, "field 'tvGoWifi'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    SearchBluetoothRobotActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.progressBar = null;
    target.recyclerview = null;
    target.tvGoWifi = null;
  }
}
