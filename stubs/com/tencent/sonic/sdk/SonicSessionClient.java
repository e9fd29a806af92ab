// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicSessionClient): the side of a session
// that owns the WebView; clientReady loads the session's URL in it with WebView.loadUrl.
package com.tencent.sonic.sdk;

import android.os.Bundle;
import android.webkit.WebView;

public class SonicSessionClient {

    SonicSession session;
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }

    /** Loads the bound session's URL; false when no session or WebView is bound. */
    public boolean clientReady() {
        if (session == null || webView == null) return false;
        loadUrl(session.getCurrentUrl(), null);
        return true;
    }
}
