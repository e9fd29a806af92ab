package com.ls.conga1990.googlepush;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Fetches the FCM token for whoever sets a callback, and hands it the events that
 * MyFirebaseMessagingService receives.
 */
public class MyFirebaseManager {

    private static MyFirebaseManager manager;
    private MyFirebaseCallback callback;

    public static synchronized MyFirebaseManager getInstance(Context context) {
        if (manager == null) {
            manager = new MyFirebaseManager();
        }
        return manager;
    }

    /**
     * Replaces the callback and reports the current token to it through onGetToken.
     */
    public void setCallback(MyFirebaseCallback callback) {
        this.callback = callback;
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null) {
                    callback.onGetToken(true, task.getResult().getToken());
                } else {
                    // Without Google Play services the fetch fails (MISSING_INSTANCEID_SERVICE).
                    Log.e("MyFirebaseManager", "getInstanceId failed", task.getException());
                    callback.onGetToken(false, null);
                }
            });
        } catch (Exception e) {
            Log.e("MyFirebaseManager", "getInstanceId failed", e);
            callback.onGetToken(false, null);
        }
    }

    public MyFirebaseCallback getCallback() {
        return callback;
    }
}
