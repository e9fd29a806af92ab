/*
 * Shows a web page with JavaScript on, titled by the "title" extra. It loads either straight into
 * the WebView or through a Sonic session. For a Sonic load, the process-wide SonicEngine is
 * created only if it does not exist yet. The session is then bound to a client that is tied to the
 * WebView and marked ready. The session is destroyed with the activity.
 */
package com.ls.conga1990.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.webview.SonicRuntimeImpl;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.sonic.sdk.SonicSessionConfig;

/**
 * Shows the page in "param_url" under the "title" extra. "param_mode" 0 (all callers) loads it
 * straight into the WebView; any other mode loads it through a Sonic session.
 */
public class WebViewActivity extends BaseActivity {

    private SonicSession sonicSession;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("param_url");
        // A missing "param_mode" counts as 0, which loads the page directly.
        if (getIntent().getIntExtra("param_mode", 0) != 0) {
            // The engine is created only once, and later screens reuse it.
            if (!SonicEngine.isGetInstanceAllowed()) {
                SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
            }
            sonicSession = SonicEngine.getInstance().createSession(url, new SonicSessionConfig.Builder().build());
        }
        // With no session, whether in mode 0 or because none was created, the URL loads directly.
        if (sonicSession != null) {
            SonicSessionClient sessionClient = new SonicSessionClient();
            sonicSession.bindClient(sessionClient);
            // The client is bound to the session and the WebView before clientReady is called.
            sessionClient.bindWebView(webView);
            sessionClient.clientReady();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // A session exists only for a Sonic load, so only that case has something to release.
        if (sonicSession != null) {
            sonicSession.destroy();
        }
        super.onDestroy();
    }
}
