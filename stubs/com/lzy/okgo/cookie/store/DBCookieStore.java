// Stand-in for OkGo 3.x (com.lzy.okgo.cookie.store.DBCookieStore): keeps cookies in memory and
// the persistent ones across starts (here in SharedPreferences "okgo_cookie", as "url cookie").
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Offers only saving and loading, while OkGo's store can also remove and list cookies and keeps
 * them in its SQLite database.
 */
public class DBCookieStore {

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String[] saved = String.valueOf(e.getValue()).split(" ", 2);
            Cookie cookie = Cookie.parse(HttpUrl.get(saved[0]), saved[1]);
            if (cookie != null) cookies.put(e.getKey(), cookie);
        }
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            cookies.put(key, cookie);
            if (cookie.persistent()) {
                editor.putString(key, url + " " + cookie);
            } else {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** The unexpired cookies that match the URL; expired ones are dropped. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (e.getValue().expiresAt() < now) {
                it.remove();
                prefs.edit().remove(e.getKey()).apply();
            } else if (e.getValue().matches(url)) {
                result.add(e.getValue());
            }
        }
        return result;
    }
}
