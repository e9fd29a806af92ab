// Stands in for the Tuya smart-home SDK.
package com.tuya.smart.sdk.api;

public interface IRequestCallback {
    /** result.toString() is the JSON text of the answer. */
    void onSuccess(Object result);

    void onFailure(String code, String error);
}
