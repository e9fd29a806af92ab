package com.ls.conga1990.http;

/**
 * Result of an HttpRequest: the parsed data model (or the downloaded File), or a code and message.
 */
public interface HttpRequestLinstenter {

    void onSuccessful(Object data);

    void onFailure(int code, String msg);
}
