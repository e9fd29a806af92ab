/*
 * Optional view callbacks for dialogs, refresh and errors; each defaults to doing nothing.
 */
package com.ls.conga1990.base;

public interface IBaseView {

    default void showDialog() {

    }

    default void hideDialog() {

    }

    default void startRefresh() {

    }

    default void finishRefresh() {

    }

    default void onError(String type, String reqMsg) {
    }
}
