/*
 * Binds the views of the connectivity test layout onto fields of a ConnectivityTestActivity, and
 * clears them again. The constructor looks up fifteen views by id in a source view and casts each
 * one to its field's type. unbind nulls the same fields and the stored target, so it can succeed
 * only once.
 */
package com.ls.conga1990.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

public class ConnectivityTestActivity_ViewBinding implements Unbinder {
  private ConnectivityTestActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ConnectivityTestActivity_ViewBinding(ConnectivityTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the field's class, and the
   * quoted field text names the field in that error. A partly bound target is left behind when a
   * later lookup fails.
   */
  public ConnectivityTestActivity_ViewBinding(ConnectivityTestActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", RegularTextView.class);
    target.ivWifiName = Utils.findRequiredViewAsType(source, R.id.iv_wifi_name, "field 'ivWifiName'", ImageView.class);
    target.tvWifiIp = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ip, "field 'tvWifiIp'", RegularTextView.class);
    target.ivWifiIp = Utils.findRequiredViewAsType(source, R.id.iv_wifi_ip, "field 'ivWifiIp'", ImageView.class);
    target.tvBandFrecuency = Utils.findRequiredViewAsType(source, R.id.tv_band_frecuency, "field 'tvBandFrecuency'", RegularTextView.class);
    target.ivBandFrecuency = Utils.findRequiredViewAsType(source, R.id.iv_band_frecuency, "field 'ivBandFrecuency'", ImageView.class);
    target.tvInternet = Utils.findRequiredViewAsType(source, R.id.tv_internet, "field 'tvInternet'", RegularTextView.class);
    target.ivInternet = Utils.findRequiredViewAsType(source, R.id.iv_internet, "field 'ivInternet'", ImageView.class);
    target.rlClearModel = Utils.findRequiredViewAsType(source, R.id.rl_clear_model, "field 'rlClearModel'", LinearLayout.class);
    target.tvWifiSignal = Utils.findRequiredViewAsType(source, R.id.tv_wifi_signal, "field 'tvWifiSignal'", RegularTextView.class);
    target.ivWifiSignal = Utils.findRequiredViewAsType(source, R.id.iv_wifi_signal, "field 'ivWifiSignal'", ImageView.class);
    target.tvWifiSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wifi_speed, "field 'tvWifiSpeed'", RegularTextView.class);
    target.ivWifiSpeed = Utils.findRequiredViewAsType(source, R.id.iv_wifi_speed, "field 'ivWifiSpeed'", ImageView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    ConnectivityTestActivity target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding keeps nothing pointing at the
    // activity after this call.
    this.target = null;

    target.titlebar = null;
    target.tvWifiName = null;
    target.ivWifiName = null;
    target.tvWifiIp = null;
    target.ivWifiIp = null;
    target.tvBandFrecuency = null;
    target.ivBandFrecuency = null;
    target.tvInternet = null;
    target.ivInternet = null;
    target.rlClearModel = null;
    target.tvWifiSignal = null;
    target.ivWifiSignal = null;
    target.tvWifiSpeed = null;
    target.ivWifiSpeed = null;
    target.btnGo = null;
  }
}
