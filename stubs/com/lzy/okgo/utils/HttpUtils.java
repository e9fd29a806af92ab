// Stand-in for OkGo 3.x (com.lzy.okgo.utils.HttpUtils): only runOnUiThread, which the app calls.
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;

public class HttpUtils {

    public static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
