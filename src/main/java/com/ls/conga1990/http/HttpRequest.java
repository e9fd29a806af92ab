/*
 * Declares the request operations used by the app: form post, JSON post, get and file download.
 * Each takes an HttpConfig and reports through HttpRequestLinstenter. It also declares client
 * setup, cancellation, and two result handlers that turn a reply or an error code into listener
 * calls.
 */
package com.ls.conga1990.http;

import android.app.Application;
import android.content.Context;

/**
 * 功能：定义请求基础方法
 */
public interface HttpRequest {

    /**
     * Post请求
     */
    public void onPost(Context context, HttpConfig httpConfig, HttpRequestLinstenter requestLinstenter);

    /**
     * 上传json数据
     */
    public void onPostJson(Context context, HttpConfig httpConfig, HttpRequestLinstenter requestLinstenter);



    /***
     * Get请求
     */
    public void onGet(Context context, HttpConfig httpConfig, HttpRequestLinstenter requestLinstenter);


    /**
     * 下载文件
     */
    public void onDownloadFile(Context context,HttpConfig httpConfig,HttpRequestLinstenter requestLinstenter);


    /**
     * Configures the shared client. OkGoHttpRequest sets timeouts, logging and a database cookie
     * store here.
     */
    public void initOkGo(Application application);

    /**
     * 取消请求
     */
    public void cancelRequest(Context context);
    /**
     * 取消所有请求
     */
    public void cancelAllRequest();

    /**
     * 访问网络成功，解析Json，并回调到成功接口
     */
    public void onSuccessfulResult(Context context, String netSuccessJson, Class<?> dataModel, HttpRequestLinstenter requestLinstenter);

    /***
     * 提示所有访问异常
     */
    public void onFailureResult(Context context, int failCdoe, HttpRequestLinstenter requestLinstenter);
}
