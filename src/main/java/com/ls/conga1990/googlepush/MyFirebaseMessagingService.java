package com.ls.conga1990.googlepush;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Passes Firebase messaging events on to the callback set on MyFirebaseManager, if any.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private MyFirebaseCallback getCallback() {
        return MyFirebaseManager.getInstance(this).getCallback();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        if (getCallback() != null) {
            getCallback().onNewToken(token);
            // From now on this is the phone's token, so it is registered like a fetched one.
            getCallback().onGetToken(true, token);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (getCallback() != null) {
            getCallback().onMessageReceived(remoteMessage);
        }
    }

    @Override
    public void onDeletedMessages() {
        if (getCallback() != null) {
            getCallback().onDeletedMessages();
        }
    }

    @Override
    public void onMessageSent(@NonNull String msgId) {
        if (getCallback() != null) {
            getCallback().onMessageSent(msgId);
        }
    }
}
