// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): the common base of GetRequest and
// PostRequest; builds an OkHttp request and runs it.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    /** Only NO_CACHE exists: every request goes to the network. */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    /** The method and body (or query) of this request, for the given URL. */
    protected abstract okhttp3.Request.Builder newBuilder(HttpUrl url);

    /**
     * When the system property app.server is set (a base URL such as http://127.0.0.1:8123),
     * scheme, host and port of the URL are replaced by it; path and query are kept.
     */
    private okhttp3.Request build() {
        HttpUrl target = HttpUrl.get(url);
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        return newBuilder(target).tag(tag).build();
    }

    /** Runs the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(build()).execute();
    }

    /**
     * Runs the request in the background and calls back on the main thread: onSuccess with the
     * converted body for a 2xx answer, otherwise onError with the HTTP status, or with -1 when the
     * network failed after the retries. A cancelled request gets no callback.
     */
    public void execute(Callback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new okhttp3.Callback() {
            int retries = OkGo.getInstance().getRetryCount();

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retries-- > 0) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(call, () -> callback.onError(new Response<>(-1, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        deliver(call, () -> callback.onError(new Response<>(code, null)));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliver(call, () -> callback.onSuccess(new Response<>(code, body)));
                } catch (Throwable t) {
                    deliver(call, () -> callback.onError(new Response<>(code, null)));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Call call, Runnable runnable) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (!call.isCanceled()) runnable.run();
        });
    }
}
