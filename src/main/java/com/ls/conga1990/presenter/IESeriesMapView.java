/*
 * Adds one required callback, showEmptyView, to the base view contract.
 */
package com.ls.conga1990.presenter;

import com.ls.conga1990.base.IBaseView;

/**
 * 功  能：地图主页面地图接口
 */
public interface IESeriesMapView extends IBaseView {

    void showEmptyView(boolean isShow);

}
