/*
 * Binds OTAUpdateFragment's eight view fields from the inflated layout and sends taps on either
 * download icon to onViewClicked. unbind clears the fields and detaches both listeners, and it may
 * run only once per binding.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;

public class OTAUpdateFragment_ViewBinding implements Unbinder {
  private OTAUpdateFragment target;

  /**
   * The two icon views are kept separately so unbind can still remove their listeners after it has
   * nulled the target's fields.
   */
  private View imgDownloadWifiView;

  private View imgDownloadMcuView;

  public OTAUpdateFragment_ViewBinding(final OTAUpdateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvWifiVersion = Utils.findRequiredViewAsType(source, R.id.tv_wifi_version, "field 'tvWifiVersion'", TextView.class);
    target.tvNewWifiVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_wifi_version, "field 'tvNewWifiVersion'", TextView.class);
    target.tvMcuVersion = Utils.findRequiredViewAsType(source, R.id.tv_mcu_version, "field 'tvMcuVersion'", TextView.class);
    target.tvMcuNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_mcu_new_version, "field 'tvMcuNewVersion'", TextView.class);
    // The view is first fetched untyped so the listener can be attached to it, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.img_download_wifi, "field 'imgDownloadWifi' and method 'onViewClicked'");
    target.imgDownloadWifi = Utils.castView(view, R.id.img_download_wifi, "field 'imgDownloadWifi'", ImageView.class);
    imgDownloadWifiView = view;
    // The debouncing listener drops taps that come before the main thread has finished the
    // previous one, so a double tap opens the firmware screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_download_mcu, "field 'imgDownloadMcu' and method 'onViewClicked'");
    target.imgDownloadMcu = Utils.castView(view, R.id.img_download_mcu, "field 'imgDownloadMcu'", ImageView.class);
    imgDownloadMcuView = view;
    // Both icons call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    OTAUpdateFragment target = this.target;
    // A second unbind throws instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvWifiVersion = null;
    target.tvNewWifiVersion = null;
    target.tvMcuVersion = null;
    target.tvMcuNewVersion = null;
    target.imgDownloadWifi = null;
    target.imgDownloadMcu = null;
    target.tvTips = null;

    // Removing the listeners drops the views' references to the fragment held through target.
    imgDownloadWifiView.setOnClickListener(null);
    imgDownloadWifiView = null;
    imgDownloadMcuView.setOnClickListener(null);
    imgDownloadMcuView = null;
  }
}
