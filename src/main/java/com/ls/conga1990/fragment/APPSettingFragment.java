/*
 * Runs the app settings screen. It shows the installed version and, when an async store lookup
 * reports a newer one, that version with a download icon. Rows open the privacy policy in a web
 * view, open the push-notification, time-zone and sound pages through NavigationManager, or clear
 * the image cache and show its new size. onResume reloads the time-zone label from the current
 * user, so a change made on the time-zone page shows on return. hasNewVersion connects the store
 * lookup to taps on the version row.
 */
package com.ls.conga1990.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.FileUtils;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.LanguageUtils;
import com.ls.conga1990.utils.VersionChecker;
import com.ls.conga1990.utils.VersionCodeUtils;
import com.ls.conga1990.widget.RegularTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;

/**
 * 应用设置: app version (with the store's newer one, if any), privacy policy, push notifications,
 * time zone, robot sound and the cache.
 */
public class APPSettingFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.layout_app_version)
    LinearLayout layoutAppVersion;
    @BindView(R.id.layout_policy)
    LinearLayout layoutPolicy;
    @BindView(R.id.layout_push_notification)
    LinearLayout layoutPushNotification;
    @BindView(R.id.tv_Time_zone_key)
    TextView tvTimeZoneKey;
    @BindView(R.id.layout_Time_zone_key)
    LinearLayout layoutTimeZoneKey;
    @BindView(R.id.tv_sound)
    RegularTextView tvSound;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.tv_clear_cache)
    RegularTextView tvClearCache;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;

    /**
     * Only the store lookup sets this, so tapping the version row before the reply comes, or when
     * no newer version exists, does nothing.
     */
    private boolean hasNewVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_setting;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
        // This installed version text is shown on the screen and is also the base of the
        // comparison below.
        String localVersion = VersionCodeUtils.packageCode(mActivity);
        tvAppVersion.setText(localVersion);
        // The store's latest version arrives in onPostExecute; a null value means none was found,
        // which leaves hasNewVersion false.
        new VersionChecker() {
            @Override
            protected void onPostExecute(String latestVersion) {
                // The versions are compared as numeric codes from getVersionCode, not as text, and
                // the check must be strictly less, so an equal store version shows nothing.
                hasNewVersion = latestVersion != null
                        && VersionCodeUtils.getVersionCode(localVersion) < VersionCodeUtils.getVersionCode(latestVersion);
                // The page may be gone by the time the store answers.
                if (hasNewVersion && tvNewVersion != null) {
                    tvNewVersion.setText(latestVersion);
                    tvNewVersion.setVisibility(View.VISIBLE);
                    imgDownload.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
        // The cache size is shown when the page starts and again after each clear.
        showCacheSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TimeZoneFragment stores the new zone on the user.
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            // The label shows the zone id text itself, not a display name from the time zone list.
            tvTimeZoneKey.setText(TuyaHomeSdk.getUserInstance().getUser().getTimezoneId());
        }
    }

    @OnClick({R.id.layout_app_version, R.id.layout_policy, R.id.layout_push_notification, R.id.layout_Time_zone_key, R.id.rl_sound, R.id.rl_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_app_version:
                if (hasNewVersion) {
                    // Opens this package's page on the Play Store, using the runtime package name
                    // rather than a fixed id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName())));
                }
                break;
            case R.id.layout_policy:
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // WebViewActivity receives the policy URL for the current language along with the
                // mode 0, title and click-time extras.
                intent.putExtra("param_url", LanguageUtils.getPrivacyUrl());
                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getString(R.string.privacy_policy_title));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivity(intent);
                break;
            case R.id.layout_push_notification:
                // Each of the next three rows opens a page by its fragment id through
                // NavigationManager, passing this fragment's context.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId(NavigationManager.PushNotificationFragment));
                break;
            case R.id.layout_Time_zone_key:
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId(NavigationManager.TimeZoneFragment));
                break;
            case R.id.rl_sound:
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId(NavigationManager.SoundFragment));
                break;
            case R.id.rl_clear_cache:
                // After clearing, the label is recounted at once from the files in
                // getCacheImageFile, so the new size shows without reopening the page.
                new FileUtils().cleanFileWithCache(mActivity);
                showCacheSize();
                break;
        }
    }

    /**
     * Adds up the lengths of the files directly inside the cache image directory. listFiles
     * returns null when that directory is missing or cannot be read, and then 0 is shown. A
     * subfolder's length is not the size of its contents. The total is formatted with the system's
     * file-size units.
     */
    private void showCacheSize() {
        long size = 0;
        File[] files = FileUtils.getCacheImageFile().listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        tvClearCache.setText(Formatter.formatFileSize(mActivity, size));
    }
}
