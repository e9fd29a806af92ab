/*
 * ButterKnife binding for SetNetWorkStepActivity. The constructor fills the title bar, TabLayout
 * and ViewPager fields from the window's views, and unbind clears them.
 */
package com.ls.conga1990.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.google.android.material.tabs.TabLayout;
import com.ls.conga1990.R;

public class SetNetWorkStepActivity_ViewBinding implements Unbinder {
  private SetNetWorkStepActivity target;

  public SetNetWorkStepActivity_ViewBinding(SetNetWorkStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNetWorkStepActivity_ViewBinding(SetNetWorkStepActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    // Throws if R.id.tabLayout is missing from the layout or is not a TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SetNetWorkStepActivity target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views.
    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
