/*
 * Butter Knife binding that finds the required fragment container in the activity's view tree and
 * stores it in flFragment. unbind clears both the field and the target, and a second unbind
 * throws.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class FragmentManagerActivity_ViewBinding implements Unbinder {
  private FragmentManagerActivity target;

  public FragmentManagerActivity_ViewBinding(FragmentManagerActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched for the
    // container.
    this(target, target.getWindow().getDecorView());
  }

  public FragmentManagerActivity_ViewBinding(FragmentManagerActivity target, View source) {
    this.target = target;

    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentManagerActivity target = this.target;
    // The first unbind nulls target, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragment = null;
  }
}
