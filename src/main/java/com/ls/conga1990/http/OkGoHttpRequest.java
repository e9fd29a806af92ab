/*
 * Performs HTTP calls through the OkGo library behind one shared instance. Each request method
 * turns an HttpConfig into an OkGo request tagged with the caller's Context and runs it without
 * caching. The reply body goes to onSuccessfulResult, which parses it with Gson into the config's
 * data model. An error code goes to onFailureResult, which maps it to a localised message for the
 * listener. initOkGo sets up the global client and has to run before any request, and
 * cancelRequest uses the Context tag to drop a caller's pending requests.
 */
package com.ls.conga1990.http;

import android.app.Application;
import android.content.Context;

import cn.ralvefen.commonlibrary.utils.FileUtils;

import com.google.gson.Gson;
import com.ls.conga1990.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class OkGoHttpRequest implements HttpRequest {

    private static OkGoHttpRequest okGoHttpRequest = null;


    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * that both saw null from creating two objects.
     */
    public static OkGoHttpRequest getInstance(){
        if(okGoHttpRequest == null){
            synchronized ( OkGoHttpRequest .class ) {
                if (okGoHttpRequest == null) {
                    okGoHttpRequest = new OkGoHttpRequest();
                }
            }
        }
        return okGoHttpRequest;
    }

    @Override
    public void onPost(Context context, HttpConfig httpConfig , HttpRequestLinstenter requestLinstenter) {
        // A missing config is reported at once as HTTP_399, without touching the network, so the
        // listener gets the no-parameter message.
        if(httpConfig == null){
            //无请求参数
            onFailureResult(context,HTTP_399,requestLinstenter);
            return;
        }
       // Parameters go as form fields from httpConfig.getHttpParams(), which holds File values as
       // upload parts. Tagging with context lets cancelRequest(context) cancel this call.
       PostRequest postRequest =  OkGo.<String>post(httpConfig.getHttpUrl())
                .tag(context)
                .params(httpConfig.getHttpParams());
        postRequest .cacheMode(CacheMode.NO_CACHE)//无缓存
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The body is passed on unchecked; any body that Gson cannot turn into
                        // dataModel ends up as JSON_PARSE_FAIL.
                        String responseJson = response.body();
                        onSuccessfulResult(context, responseJson, httpConfig.getDataModel() , requestLinstenter);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        //网络请求异常
                        if( response == null || response.code() == -1 ) {
                            onFailureResult(context,NET_FAIL,requestLinstenter);
                        } else {
                            // The raw HTTP status goes to onFailureResult, and only the statuses
                            // it lists produce a callback. Code -1 (no answer came) is NET_FAIL above.
                            onFailureResult(context,response.code(),requestLinstenter);
                        }
                    }
                });
    }

    @Override
    public void onPostJson(Context context, HttpConfig httpConfig, HttpRequestLinstenter requestLinstenter) {
        if(httpConfig == null){
            //无请求参数
            onFailureResult(context,HTTP_399,requestLinstenter);
            return;
        }
        // Unlike onPost, the body here is the JSON string from httpConfig.getJson(), built from
        // the parameter map, not form fields.
        com.lzy.okgo.request.PostRequest postRequest =  OkGo.<String>post(httpConfig.getHttpUrl())
                .tag(context)
                .upJson( httpConfig.getJson() );
        postRequest .cacheMode(CacheMode.NO_CACHE)//无缓存
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String responseJson = response.body();

                        onSuccessfulResult(context, responseJson, httpConfig.getDataModel() ,requestLinstenter);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        //网络请求异常
                        if( response == null || response.code() == -1 ) {
                            onFailureResult(context,NET_FAIL,requestLinstenter);
                        } else {
                            onFailureResult(context,response.code(),requestLinstenter);
                        }
                    }
                });

    }



    @Override
    public void onGet(Context context , HttpConfig httpConfig, HttpRequestLinstenter requestLinstenter ) {
        if(httpConfig == null){
            //无请求参数
            onFailureResult(context,HTTP_399,requestLinstenter);
            return;
        }
        // A get sends the same HttpParams, which OkGo places in the query string.
        GetRequest getRequest =  OkGo.get(httpConfig.getHttpUrl())
                .tag(context)
                .params(httpConfig.getHttpParams());

        getRequest.cacheMode(CacheMode.NO_CACHE)//无缓存
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String responseJson = response.body();
                        onSuccessfulResult(context ,responseJson ,httpConfig.getDataModel() ,requestLinstenter);

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        //网络请求异常
                        if( response == null || response.code() == -1 ) {
                            onFailureResult(context,NET_FAIL,requestLinstenter);
                        } else {
                            onFailureResult(context,response.code(),requestLinstenter);
                        }
                    }
                });
    }

    @Override
    public void onDownloadFile(Context context ,HttpConfig httpConfig,HttpRequestLinstenter requestLinstenter) {
        // The file is written under FileUtils.getCacheFilePath() with httpConfig.getFileName() as
        // its name, and the listener receives the absolute File. Unlike the other requests, this
        // one needs a non-null httpConfig. Only onSuccess is overridden, so the listener hears
        // only of finished downloads.
        GetRequest getRequest  = OkGo.get( httpConfig.getHttpUrl() ).tag(context);
        getRequest.execute( new FileCallback( FileUtils.getCacheFilePath() ,httpConfig.getFileName()) {
            @Override
            public void onSuccess(Response<File> response) {
                if (requestLinstenter != null) {
                    requestLinstenter.onSuccessful(response.body().getAbsoluteFile());
                }
            }
        } );
    }


    @Override
    public void initOkGo( Application application ) {
        // Builds the single OkHttpClient that every request uses. It logs full bodies under the
        // "OkGo" tag, sets read, write and connect timeouts of 60000 ms (60 seconds) each, and
        // keeps cookies in a database so they last across app restarts.
        OkHttpClient.Builder  builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        interceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(interceptor);

        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);

        //使用数据库保持cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));


        // The per-request cacheMode(NO_CACHE) calls repeat this global mode. onDownloadFile sets
        // none and relies on it.
        OkGo.getInstance().init(application)                           //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1L)    //全局统一缓存时间，永不过期
                .setRetryCount(3);   //全局统一超时重连次数

    }

    @Override
    public void cancelRequest(Context context) {
        // Cancels only the requests tagged with this Context; every request method tags with the
        // context it was given.
        OkGo.getInstance().cancelTag(context);
    }

    @Override
    public void cancelAllRequest() {
        OkGo.getInstance().cancelAll();
    }


    @Override
    public void onSuccessfulResult(Context context, String netSuccessJson, Class<?> dataModel, HttpRequestLinstenter requestLinstenter) {
        // Any exception inside this try is reported as JSON_PARSE_FAIL, including one thrown by
        // the listener's own onSuccessful, so a listener failure appears as a parse error.
        try {
            Gson gson = new Gson();
            // Gson fills the fields of dataModel whose names match the JSON keys. For example,
            // {"code":0} parsed into a class with an int code field gives an object with code 0,
            // and keys that have no field are ignored.
            Object objetc =  gson.fromJson(netSuccessJson, dataModel);
            if (requestLinstenter != null) {
                requestLinstenter.onSuccessful(objetc);
            }
        } catch (Exception e) {
            //解析错误
            onFailureResult(context ,JSON_PARSE_FAIL , requestLinstenter);
        }
     }



    @Override
    public void onFailureResult(Context context, int failCode, HttpRequestLinstenter requestLinstenter) {
        // Each case reads its message through context.getResources(), so a non-null context is
        // needed whenever a listener is given. For example, 503 reaches the listener unchanged as
        // the code, with the server-error string.
        switch ( failCode ){
            case HTTP_399:
                //无请求参数
                if ( requestLinstenter != null ) {
                    requestLinstenter.onFailure(failCode, context.getResources().getString(R.string.no_parameter_fial));
                }
                break;
            case NET_FAIL:
                //网络请求异常
                if ( requestLinstenter != null ) {
                    requestLinstenter.onFailure(failCode, context.getResources().getString(R.string.net_fial));
                }
                break;
            case HTTP_400:
            case HTTP_401:
            case HTTP_402:
            case HTTP_403:
            case HTTP_404:
            case HTTP_405:
            case HTTP_406:
            case HTTP_407:
            case HTTP_408:
            case HTTP_409:
            case HTTP_410:
            case HTTP_411:
                //客户端请求异常
                if ( requestLinstenter != null ) {
                    requestLinstenter.onFailure(failCode, context.getResources().getString(R.string.http_client_fial));
                }
                break;

            case HTTP_500:
            case HTTP_501:
            case HTTP_502:
            case HTTP_503:
            case HTTP_504:
            case HTTP_505:
                //服务器异常
                if ( requestLinstenter != null ) {
                    requestLinstenter.onFailure(failCode, context.getResources().getString(R.string.http_service_fial));
                }
                break;
            case JSON_PARSE_FAIL:
                //解析错误
                if ( requestLinstenter != null ) {
                    requestLinstenter.onFailure(failCode, context.getResources().getString(R.string.json_parse_fial));
                }
                break;
        }
    }

    /**
     * 无请求参数
     */
    public final static int HTTP_399 = 399;
    /**
     * 网络请求失败
     */
    public final static int NET_FAIL = 600;
    /**
     * 服务端数据解析失败
     */
    public final static int JSON_PARSE_FAIL = 601;

    /**
     * 客户端请求异常
     */
    public final static int HTTP_400 = 400;
    /**
     * Codes 401 to 411 share the client-error message with 400 through the grouped cases in
     * onFailureResult.
     */
    public final static int HTTP_401 = 401;
    public final static int HTTP_402 = 402;
    public final static int HTTP_403 = 403;
    public final static int HTTP_404 = 404;
    public final static int HTTP_405 = 405;
    public final static int HTTP_406 = 406;
    public final static int HTTP_407 = 407;
    public final static int HTTP_408 = 408;
    public final static int HTTP_409 = 409;
    public final static int HTTP_410 = 410;
    public final static int HTTP_411 = 411;


    /**
     * 服务器异常
     */
    public final static int HTTP_500 = 500;
    /**
     * Codes 501 to 505 share the server-error message with 500.
     */
    public final static int HTTP_501 = 501;
    public final static int HTTP_502 = 502;
    public final static int HTTP_503 = 503;
    public final static int HTTP_504 = 504;
    public final static int HTTP_505 = 505;


}
