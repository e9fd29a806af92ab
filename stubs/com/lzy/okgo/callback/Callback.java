// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): turns the OkHttp answer into T (on the
// background thread) and receives the result (on the main thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
