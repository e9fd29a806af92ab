/*
 * View callbacks for map management: the map list, history data, the empty state, save dialogs,
 * replace and edit, success results for save, switch, replace, rename and delete, work-closing
 * codes and multi-map switching. Each is an empty default, so views override only what they need.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;
import com.ls.conga1990.bean.LaserMapBean;

import java.util.ArrayList;

public interface IMyMapView extends IBaseView {

    default void onMapList(ArrayList<LaserMapBean> mapBeans){};

    default void onHistoryMapData(LaserMapBean laserMapBean){};

    default void emptyMap(){};

    default void openSaveMap(){};

    default void closeSaveMap(){};

    default void replaceMap(){};

    default void editMap(){};

    default void onSaveMapSuccess(){};

    default void onSwitchMapSuccess(){};



    default void onReplaceMapSuccess(){};

    default void onEditMapNameSuccess(){};

    default void onDeleteMapSuccess(){};

    default void onDeleteAllMapSuccess(){};

    default void onCloseDeviceWork(int code){};



    default void onMultiMapSwitch(boolean isSwitch){};

}
