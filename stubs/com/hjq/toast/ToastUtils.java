// Stand-in for hjq ToastUtils (com.hjq.toast.ToastUtils): shows a short Android Toast from any
// thread. init is optional: without it the running Application is taken from ActivityThread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        Application app = application();
        if (app != null) show(app.getText(id));
    }

    public static void show(CharSequence text) {
        Application app = application();
        if (app == null) return;
        Runnable toast = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    private static Application application() {
        if (application != null) return application;
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null; // no Application to show a toast with: the toast is dropped
        }
    }
}
