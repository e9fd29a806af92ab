/*
 * View callbacks for room data, saving or clearing a custom pattern, and a chosen mode; each is an
 * optional no-op default.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;

public interface ILaserCustomPattern extends IBaseView {

    default void onRoomData(){};

    default void onSaveCustomPatter(boolean isDeleteMap){};

    default void onModelSelected(String areaValues,String type,String algorithm,String suctionMode){};

    default void onClearCustomPattern(){};
}
