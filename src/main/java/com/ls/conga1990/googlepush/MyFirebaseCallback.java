package com.ls.conga1990.googlepush;

import com.google.firebase.messaging.RemoteMessage;

/**
 * 接口回调
 */

public interface MyFirebaseCallback {

    /**
     *  获取google firebase 推送token
     */
    public void onGetToken(boolean success,String token);

    /**
     * 消息已发送到Firebase Cloud Messaging
     */
    void onMessageSent(String s) ;
    /***
     * 消息已删除
     */
    void onDeletedMessages();

    /**
     * 接收firebase推送消息回调
     */
    public void onMessageReceived(RemoteMessage remoteMessage);

    /**
     * 新token回调
     */
    public void onNewToken(String s);


}
