/*
 * Runs a one-shot Wi-Fi check screen with six rows (speed, band, internet, IP, network name and
 * signal), each an icon plus text. The first tap on btnGo spins every icon for three seconds.
 * connectivityTest then queries MyWifiManager and gives each row a success or failure icon. After
 * that, isTest is true and the same button closes the screen. Results fall into three cases: no
 * Wi-Fi, Wi-Fi without internet, and full connectivity. In the middle case, setFailState resets
 * every row before the reachable details are filled back in.
 */
package com.ls.conga1990.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.manager.MyWifiManager;
import com.ls.conga1990.widget.RegularTextView;

public class ConnectivityTestActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.iv_wifi_speed)
    ImageView ivWifiSpeed;
    @BindView(R.id.tv_wifi_speed)
    RegularTextView tvWifiSpeed;
    @BindView(R.id.iv_band_frecuency)
    ImageView ivBandFrecuency;
    @BindView(R.id.tv_band_frecuency)
    RegularTextView tvBandFrecuency;
    @BindView(R.id.iv_internet)
    ImageView ivInternet;
    @BindView(R.id.tv_internet)
    RegularTextView tvInternet;
    @BindView(R.id.iv_wifi_ip)
    ImageView ivWifiIp;
    @BindView(R.id.tv_wifi_ip)
    RegularTextView tvWifiIp;
    @BindView(R.id.iv_wifi_name)
    ImageView ivWifiName;
    @BindView(R.id.tv_wifi_name)
    RegularTextView tvWifiName;
    @BindView(R.id.iv_wifi_signal)
    ImageView ivWifiSignal;
    @BindView(R.id.tv_wifi_signal)
    RegularTextView tvWifiSignal;
    @BindView(R.id.btn_go)
    RegularTextView btnGo;
    @BindView(R.id.rl_clear_model)
    LinearLayout rlClearModel;

    private int type = 0;
    /**
     * Drawables for the three row states: spinning placeholder, failure and success.
     */
    private int loadResId = R.drawable.ic_conn_loading;
    private int failResId = R.drawable.ic_alert;
    private int successResId = R.drawable.ic_correct;
    /**
     * Stays false until a test has run; it switches btnGo from starting a test to closing the
     * screen.
     */
    boolean isTest = false;
    MyWifiManager myWifiManager;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_connectivity_test;
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        titlebar.leftExit(this);
        // Speed shows dashes until a test measures it.
        tvWifiSpeed.setText("---" + getResources().getString(R.string.wifi_mbps));
        myWifiManager = new MyWifiManager();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTest) {
                    finishActivity();
                } else {
                    startAnimation();
                    // The test itself runs only after this 3000 ms delay, on the main thread. A
                    // second tap within that window schedules another run, because isTest is not
                    // set until connectivityTest starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The spinning stops before results are drawn, so each icon then shows
                            // whatever connectivityTest sets.
                            ivWifiSpeed.clearAnimation();
                            ivBandFrecuency.clearAnimation();
                            ivInternet.clearAnimation();
                            ivWifiIp.clearAnimation();
                            ivWifiName.clearAnimation();
                            ivWifiSignal.clearAnimation();
                            connectivityTest();
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * 网络连接测试
     */
    private void connectivityTest() {
        // Marking the test done first means the next tap on btnGo finishes the activity, whichever
        // branch follows.
        btnGo.setText(getResources().getString(R.string.i_understand));
        isTest = true;
        String ssid = MyWifiManager.getSSID(ConnectivityTestActivity.this);
        String ip = MyWifiManager.getWifiIp(ConnectivityTestActivity.this);
        String wifiLevel = MyWifiManager.getWifiLevel(ConnectivityTestActivity.this);
        // With no Wi-Fi, every row is reset to failure and only the internet row gets a message.
        if (!MyWifiManager.isWifiConnected(this)) {
            tvInternet.setText(getResources().getString(R.string.not_connected_wifi));
            setFailState();
        } else if (!MyWifiManager.isNetConnectivity(this)) {
            tvInternet.setText(getResources().getString(R.string.network_is_unavailable));
            setFailState();
            if (!TextUtils.isEmpty(ssid)) {
                tvWifiName.setText(ssid);
                ivWifiName.setImageResource(successResId);
            } else {
                ivWifiName.setImageResource(failResId);
            }
            if (!TextUtils.isEmpty(ip)) {
                tvWifiIp.setText(ip);
                ivWifiIp.setImageResource(successResId);
            } else {
                ivWifiIp.setImageResource(failResId);
            }
            if (!TextUtils.isEmpty(wifiLevel)) {
                tvWifiSignal.setText(wifiLevel);
                String wifi_very_good =getResources().getString(R.string.wifi_very_good); //非常好
                String wifi_good =getResources().getString(R.string.wifi_good);             //很好
                String wifi_medium =getResources().getString(R.string.wifi_medium);         //还行
                String wifi_bad = getResources().getString(R.string.wifi_bad);             //糟糕
                // The level is matched against the same localized strings, so any other text, the
                // bad label included, gets the bad-signal icon.
                if (wifiLevel.equals(wifi_very_good)) {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_very_good);
                } else if (wifiLevel.equals(wifi_good)) {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_good);
                } else if (wifiLevel.equals(wifi_medium)) {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_medium);
                } else {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_bad);
                }
            } else {
                ivWifiSignal.setImageResource(failResId);
            }
            // A 5 GHz band is shown as a failing row with red text, and 2.4 GHz as a passing row
            // with white text.
            if (MyWifiManager.isWifi5G(this)) {
                tvBandFrecuency.setText(getResources().getString(R.string.wifi_5_ghz));
                ivBandFrecuency.setImageResource(failResId);
                tvBandFrecuency.setTextColor(Color.parseColor("#ff0022"));
            } else {
                tvBandFrecuency.setText(getResources().getString(R.string.wifi_4_ghz));
                tvBandFrecuency.setTextColor(Color.parseColor("#ffffff"));

                ivBandFrecuency.setImageResource(successResId);
            }
            tvWifiSpeed.setText("0" + getResources().getString(R.string.wifi_mbps));
        } else {
            // With full connectivity, the internet and speed rows always pass, while name, IP and
            // signal still depend on their values being non-empty.
            tvInternet.setText(getResources().getString(R.string.connected));
            ivInternet.setImageResource(successResId);
            if (!TextUtils.isEmpty(ssid)) {
                tvWifiName.setText(ssid);
                ivWifiName.setImageResource(successResId);
            } else {
                ivWifiName.setImageResource(failResId);
            }
            if (!TextUtils.isEmpty(ip)) {
                tvWifiIp.setText(ip);
                ivWifiIp.setImageResource(successResId);
            } else {
                ivWifiIp.setImageResource(failResId);
            }
            if (!TextUtils.isEmpty(wifiLevel)) {
                tvWifiSignal.setText(wifiLevel);
                String wifi_very_good =getResources().getString(R.string.wifi_very_good); //非常好
                String wifi_good =getResources().getString(R.string.wifi_good);             //很好
                String wifi_medium =getResources().getString(R.string.wifi_medium);         //还行
                String wifi_bad = getResources().getString(R.string.wifi_bad);             //糟糕
                if (wifiLevel.equals(wifi_very_good)) {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_very_good);
                } else if (wifiLevel.equals(wifi_good)) {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_good);
                } else if (wifiLevel.equals(wifi_medium)) {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_medium);
                } else {
                    ivWifiSignal.setImageResource(R.drawable.icon_wifi_bad);
                }
            } else {
                ivWifiSignal.setImageResource(failResId);
            }
            // The speed value is concatenated as text, so a reading of 72 shows as 72 followed by
            // the Mbps label.
            String speedValue = MyWifiManager.getWifiSpeed(this) + "";
            tvWifiSpeed.setText(speedValue + getResources().getString(R.string.wifi_mbps));
            ivWifiSpeed.setImageResource(successResId);
            if (MyWifiManager.isWifi5G(this)) {
                tvBandFrecuency.setText(getResources().getString(R.string.wifi_5_ghz));
                ivBandFrecuency.setImageResource(failResId);
                tvBandFrecuency.setTextColor(Color.parseColor("#ff0022"));
            } else {
                tvBandFrecuency.setText(getResources().getString(R.string.wifi_4_ghz));
                tvBandFrecuency.setTextColor(Color.parseColor("#ffffff"));
                ivBandFrecuency.setImageResource(successResId);
            }
        }
    }


    /**
     * Because setAllImage runs last, all six icons end as the failure icon, including the signal
     * icon cleared just above.
     */
    private void setFailState() {
        tvBandFrecuency.setTextColor(Color.parseColor("#ff0022"));
        tvWifiName.setText("");
        tvWifiIp.setText("");
        tvWifiSignal.setText("");
        tvWifiName.setText("");
        ivWifiSignal.setImageResource(0);
        tvBandFrecuency.setText("");
        tvWifiSpeed.setText("---" + getResources().getString(R.string.wifi_mbps));
        setAllImage(failResId);
    }

    /**
     * Sets one drawable on all six row icons; the spinner start and the failure reset both rely on
     * it.
     */
    public void setAllImage(int imageID) {
        ivWifiSpeed.setImageResource(imageID);
        ivBandFrecuency.setImageResource(imageID);
        ivInternet.setImageResource(imageID);
        ivWifiIp.setImageResource(imageID);
        ivWifiName.setImageResource(imageID);
        ivWifiSignal.setImageResource(imageID);
    }

    private void startAnimation() {
        setAllImage(loadResId);
        // The animation turns each icon about its centre by 3,600,000 degrees over 10,000,000 ms,
        // which is one full turn per second. It repeats endlessly, so the spin lasts until
        // clearAnimation stops it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 10000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        // All six icons share one animation object, so they turn in step.
        ivWifiSpeed.startAnimation(rotateAnimation);
        ivBandFrecuency.startAnimation(rotateAnimation);
        ivInternet.startAnimation(rotateAnimation);
        ivWifiIp.startAnimation(rotateAnimation);
        ivWifiName.startAnimation(rotateAnimation);
        ivWifiSignal.startAnimation(rotateAnimation);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
