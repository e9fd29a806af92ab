// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk.SonicSession): one page load; the bound
// client loads the session's URL once it says it is ready.
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String url;
    private SonicSessionClient client;

    SonicSession(String url) {
        this.url = url;
    }

    /** Binds the client that loads this page; false if one is bound already. */
    public boolean bindClient(SonicSessionClient client) {
        if (this.client != null) return false;
        this.client = client;
        client.session = this;
        return true;
    }

    public String getCurrentUrl() {
        return url;
    }

    public void destroy() {
        if (client != null) client.session = null;
        client = null;
    }
}
