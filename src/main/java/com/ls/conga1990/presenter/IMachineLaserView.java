/*
 * View callbacks for click state, message codes and button visibility, each an empty default that
 * implementers may override.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;

public interface IMachineLaserView extends IBaseView {


    default void onClickState(int resource){}

    default void onMessagState(int code){}

     default void onButtonVisibleOrGone(int visibility,String deviceStatus){}


}
