/*
 * Supplies the Sonic SDK runtime with Android services: log routing to Logcat, cookies through the
 * WebView CookieManager, WebResourceResponse objects, and background threads for tasks. Several
 * hooks return fixed answers: every URL counts as a Sonic URL, the network is always reported
 * valid, no direct host address is given, and toasts and error notices are dropped. The user agent
 * and account are constant strings.
 */
package com.ls.conga1990.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * As the implement class of <code>SonicRuntime</code>.
 */
public class SonicRuntimeImpl extends SonicRuntime {
    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void showToast(CharSequence text, int duration) {
    }

    @Override
    public void log(String tag, int level, String message) {
        // Only ERROR and INFO get their own level; WARN, VERBOSE and any other level are logged at
        // debug.
        switch (level) {
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }

    @Override
    public String getCurrentUserAccount() {
        return "sonic-demo-master";
    }

    @Override
    public boolean isSonicUrl(String url) {
        return true;
    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {
        // do nothing
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        // setResponseHeaders exists only from API 21, so on older devices the headers are dropped
        // and only the type, encoding and body reach the WebView.
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resourceResponse.setResponseHeaders(headers);
        }
        return resourceResponse;
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // A blank URL or a null or empty list returns false without touching the CookieManager;
        // otherwise each cookie string is set in turn for the same URL and true is returned.
        if (TextUtils.isEmpty(url) || cookies == null || cookies.size() <= 0) {
            return false;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        return true;
    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each call starts a new thread that runs the task right away; delayMillis is not applied.
        new Thread(task, "SonicThread").start();
    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public String getHostDirectAddress(String url) {
        return null;
    }

    @Override
    public boolean isNetworkValid() {
        return true;
    }
}
