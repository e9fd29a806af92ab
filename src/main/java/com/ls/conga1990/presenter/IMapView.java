/*
 * View callbacks for map data, sweeper paths and byte data, device add and remove, home and config
 * results, online status and failures. Every method is an empty default, so a view implements only
 * the events it uses, and calls to the others do nothing.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;
import com.ls.conga1990.bean.LaserMapBean;
import com.tuya.smart.android.sweeper.bean.SweeperByteData;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;

public interface IMapView extends IBaseView {

    default void onRealTimeMapData(LaserMapBean data){}

    default void onHistoryMapData(LaserMapBean mapBean){}

    default void onSweeperCurrentPath(String path, SweeperPathBean pathBean){}

    default void requestSweeperCurrentPath(){}

    default void onSweeperByteData(SweeperByteData byteBeans){}

    default void onDeviceAdded(){}

    default void onRemoved(String devId){}

    default void onFailure(String errorCode, String errorMessage){}

    default void onHomeConfigSuccess(String productId){}

    default void onHomeConfigError(String error){}
    default void onOptimusConfigSuccess(String code){}

    default void onOptimusConfigError(String code){}

    default void onHomeStatusUpdate(){}

    default void onStatusChanged(String devId, boolean isOnline){}

}
