/*
 * Runs once per process before any screen opens. It sets up the static helpers that other code
 * reads without a context, such as PrefUtil.getDefault and ScreenUtil's no-argument getters. It
 * then sets up the toast library, the HTTP client, the Tuya SDK and Firebase, and starts
 * TuyaService last.
 */
package com.ls.conga1990;

import android.app.Application;
import android.content.Intent;

import cn.ralvefen.commonlibrary.utils.FileUtils;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ScreenUtil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.hjq.toast.ToastUtils;
import com.ls.conga1990.http.OkGoHttpRequest;
import com.ls.conga1990.service.TuyaService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The app's start: sets up the SDKs and helpers before any screen opens.
 */
public class MyApplication extends Application {

    private static MyApplication application;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getApplication returns this app to anything the later setup calls reach.
        application = this;
        // PrefUtil and ScreenUtil must be set up before any screen calls getDefault or the
        // screen-size getters.
        PrefUtil.init(this);
        ScreenUtil.init(this);
        FileUtils.initAppFileFolder(this);
        ToastUtils.init(this);
        OkGoHttpRequest.getInstance().initOkGo(this);
        TuyaHomeSdk.init(this);
        // Options are built in code (no google-services.json); the ids are placeholders.
        if (FirebaseApp.getApps(this).isEmpty()) {
            // initializeApp throws IllegalStateException if the default app already exists, so it
            // runs only when none is registered.
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("conga1990-placeholder-api-key")
                    .setProjectId("conga1990-placeholder")
                    .setGcmSenderId("000000000000")
                    .build());
        }
        // Started only after the Tuya SDK is set up.
        startService(new Intent(this, TuyaService.class));
    }
}
