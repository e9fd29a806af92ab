/*
 * Wires the settings fragment's views to its fields and sends clicks on six rows to the fragment's
 * single onViewClicked handler. The constructor looks up each view in the inflated source by
 * resource id and casts it to the field's declared type. Each clickable row also gets a debouncing
 * click listener and is kept in a private field here. unbind may run only once; afterwards the
 * fragment's view fields are null and those rows no longer hold listeners.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class APPSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private APPSettingFragment target;

  /**
   * These six references each keep one clickable row so unbind can remove its listener. The
   * fragment's own fields are cleared before that step, so these copies are what remain to reach
   * the views.
   */
  private View layoutAppVersionView;

  private View layoutPolicyView;

  private View layoutPushNotificationView;

  private View layoutTimeZoneKeyView;

  private View rlSoundView;

  private View rlClearCacheView;

  public APPSettingFragment_ViewBinding(final APPSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type, so a layout change fails at bind time rather than
    // as a later null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    // Clickable rows are found and cast in two steps so the same View can fill the field and also
    // take the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.layout_app_version, "field 'layoutAppVersion' and method 'onViewClicked'");
    target.layoutAppVersion = Utils.castView(view, R.id.layout_app_version, "field 'layoutAppVersion'", LinearLayout.class);
    layoutAppVersionView = view;
    // The anonymous listener captures the final target, so every row click calls the same
    // onViewClicked, which must tell rows apart by the clicked view's id. The debouncing base
    // class keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "field 'layoutPolicy' and method 'onViewClicked'");
    target.layoutPolicy = Utils.castView(view, R.id.layout_policy, "field 'layoutPolicy'", LinearLayout.class);
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_push_notification, "field 'layoutPushNotification' and method 'onViewClicked'");
    target.layoutPushNotification = Utils.castView(view, R.id.layout_push_notification, "field 'layoutPushNotification'", LinearLayout.class);
    layoutPushNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeZoneKey = Utils.findRequiredViewAsType(source, R.id.tv_Time_zone_key, "field 'tvTimeZoneKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_Time_zone_key, "field 'layoutTimeZoneKey' and method 'onViewClicked'");
    target.layoutTimeZoneKey = Utils.castView(view, R.id.layout_Time_zone_key, "field 'layoutTimeZoneKey'", LinearLayout.class);
    layoutTimeZoneKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sound, "field 'rlSound' and method 'onViewClicked'");
    target.rlSound = Utils.castView(view, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    rlSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    APPSettingFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvAppVersion = null;
    target.tvNewVersion = null;
    target.imgDownload = null;
    target.layoutAppVersion = null;
    target.layoutPolicy = null;
    target.layoutPushNotification = null;
    target.tvTimeZoneKey = null;
    target.layoutTimeZoneKey = null;
    target.tvSound = null;
    target.rlSound = null;
    target.tvClearCache = null;
    target.rlClearCache = null;

    // Removing the listeners drops the views' references to the captured fragment, and nulling the
    // fields means this binding no longer holds the views.
    layoutAppVersionView.setOnClickListener(null);
    layoutAppVersionView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
    layoutPushNotificationView.setOnClickListener(null);
    layoutPushNotificationView = null;
    layoutTimeZoneKeyView.setOnClickListener(null);
    layoutTimeZoneKeyView = null;
    rlSoundView.setOnClickListener(null);
    rlSoundView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
  }
}
