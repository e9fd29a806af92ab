/*
 * Draws a robot cleaner's map from two sources: paged history fetched through the Tuya request
 * API, and live frames pushed over the SDK transfer channel. resetLastMapPoint starts the paged
 * request. Each page adds strings to dataList, and the last page triggers parsing of them all and
 * then registerMapSubscribe. That subscription hex-encodes each received payload and posts it as a
 * String on EventBus, where getMapData picks it up and parses it as a live frame. Both parsers
 * decode 6-hex-char points into shared wall and floor sets plus robot and dock positions, then
 * hand them to the ESeriesMapView.
 */
package com.ls.conga1990.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.bean.CoordinateBean;
import com.ls.conga1990.bean.FaultBean;
import com.ls.conga1990.bean.MapHistoryBean;
import com.ls.conga1990.utils.HexTools;
import com.ls.conga1990.utils.LogUtil;
import com.ls.conga1990.utils.MapUtils;
import com.ls.conga1990.widget.ESeriesMapView;
import com.ls.conga1990.widget.MapView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功  能：地图主页的地图数据加载
 */
public class ESeriesMapPresenter extends BasePresenter<IESeriesMapView> {

    /**
     * Device id used for the SDK device instance, the history request and the transfer
     * subscription; setDevId changes it without rebuilding mDevice.
     */
    private String devId;
    public ITuyaDevice mDevice;
    /**
     * Robot and dock positions persist across parses: a frame with no type 0 or type 3 point is
     * drawn with the last known ones, or null if none has been seen yet.
     */
    private CoordinateBean robPosition;
    private CoordinateBean homePosition;
    /**
     * Cleared at the start of each live frame and each history parse, so only the latest payload's
     * points are drawn.
     */
    private HashSet<CoordinateBean> wallHashSet = new HashSet<>();
    private HashSet<CoordinateBean> floorHashSet = new HashSet<>();
    /**
     * Map id of the last live frame; 0 means none seen yet, so the first frame only records its
     * id.
     */
    private int mapId = 0;
    private ITuyaSingleTransfer singleTransfer;
    /**
     * Both this and mapView must be set through setCleanMapView and setMapView before data
     * arrives, because the first history page and a map-id change call them directly.
     */
    ESeriesMapView mESeriesMapView;
    /**
     * Paging cursor for the history request; an empty value marks the first page.
     */
    private String start = "";
    /**
     * Collects history strings from all pages until the last page arrives.
     */
    private List<String> dataList = new ArrayList<>();
    MapView mapView;

    /**
     * Must run before data flows: it registers this presenter on EventBus so getMapData can
     * receive the String frames posted by registerMapSubscribe.
     */
    public void bindingView(Context context, IESeriesMapView view, String devId) {
        super.bindingView(context, view);
        this.devId = devId;
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        registerEventBus();
    }

    @Override
    public void unbundlingView() {
        super.unbundlingView();
        // Unregistering stops live frames from reaching a presenter whose view has been unbound.
        unregisterEventBus();
    }

    /**
     * Receives every String posted on the default EventBus while this presenter is registered, on
     * the main thread, and treats it as a live map frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMapData(String data) {

        parseRealTimeMapData(data);
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * 地图实时数据
     */
    private void parseRealTimeMapData(String data) {
        // As read here, chars 0-3 hold the map id in hex. Example: a frame starting "0003" that
        // follows one starting "0002" clears the drawn map and resets the scale to 1.
        if (mapId == 0) {  //用于判断不同的地图  重新刷新地图 防止不同地图数据混合在一起
            mapId = MapUtils.hexToDecimal(data.substring(0, 4));
        } else if (mapId != MapUtils.hexToDecimal(data.substring(0, 4))) {
            mapId = MapUtils.hexToDecimal(data.substring(0, 4));
            mESeriesMapView.clearMap();
            mapView.resetScaleS(1, false);
        }
        // Chars 4 to 25 are not read; point data starts at offset 26.
        String mDataStr = data.substring(26);
        // The sets are cleared even if the point data then fails the length check, so such a frame
        // draws only the remembered robot and dock.
        wallHashSet.clear();
        floorHashSet.clear();
        LogUtil.e("CoordinateBean", (mDataStr.length() % 6 == 0) + "");
        if (mDataStr.length() % 6 == 0) {   //字符串6个字符一个坐标点 所以除以6余数应该为0
            int i = 0;
            while (i < mDataStr.length()) {
                // Each point is xx yy tt in hex. Example "0AF001": x = 0x0A = 10, y = |0xF0 - 255|
                // = 15, type 1, which makes it a wall point. The y flip maps raw 0 to 255 and raw
                // 255 to 0.
                int x = Integer.parseInt(mDataStr.substring(i, i + 2), 16);
                int y = Math.abs(Integer.parseInt(mDataStr.substring(i + 2, i + 4), 16) - 255);
                int type = Integer.parseInt(mDataStr.substring(i + 4, i + 6), 16);
                CoordinateBean coordinateBean = new CoordinateBean(x, y, type);
                // Types other than 0 to 3 add nothing but still advance i by 6.
                if (type == 1) {
                    wallHashSet.add(coordinateBean);
                } else if (type == 2) {
                    floorHashSet.add(coordinateBean);
                } else if (type == 0) { //机器人当前位置坐标
                    robPosition = new CoordinateBean();
                    robPosition.setX(x);
                    robPosition.setY(y);
                    coordinateBean = new CoordinateBean(x, y, 2); //将机器人当前位置推导成floor地板
                    floorHashSet.add(coordinateBean);
                } else if (type == 3) { //充电座位置坐标
                    homePosition = new CoordinateBean();
                    homePosition.setX(x);
                    homePosition.setY(y);
                    coordinateBean = new CoordinateBean(x, y, 3);
                    floorHashSet.add(coordinateBean);
                }
                i += 6;
                // Robot points are logged as well, because coordinateBean was replaced with their
                // type 2 copy.
                if (coordinateBean.getType() == 2) {
                    LogUtil.e("CoordinateBean", new Gson().toJson(coordinateBean) + "");
                }
            }
        }
        LogUtil.e("CoordinateBean", new Gson().toJson(floorHashSet) + "");

        mESeriesMapView.addPointMap(wallHashSet, floorHashSet, robPosition, homePosition);
    }

    /**
     * 重置分页逻辑
     */
    public void resetLastMapPoint() {
        // Clearing the cursor makes the next response count as the first page, which empties
        // dataList and the drawn map.
        start = "";
        getLastMapPoint();
    }

    public void getLastMapPoint() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("devId", devId);
        map.put("start", start);
        // Up to 500 records per page; each page's hasNext decides whether another request follows.
        map.put("size", 500);
        // getLastMapPoint calls itself from onSuccess until hasNext is false, so pages are fetched
        // one after another and never in parallel.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.media.latest", "2.0", map, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The first page (empty start) clears dataList and the view; later pages add to it.
                if (start.isEmpty()) {
                    dataList.clear();
                    mESeriesMapView.clearMap();
                    mapView.resetScaleS(1, false);
                }
                // Parsed with fastjson; a page with a null or empty list adds nothing, but paging
                // still follows hasNext.
                MapHistoryBean historyBean = JSON.parseObject(result.toString(), MapHistoryBean.class);
                if (historyBean.getDataList() != null && historyBean.getDataList().size() > 0) {
                    dataList.addAll(historyBean.getDataList());
                }
                if (historyBean.isHasNext()) {
                    // The server-given startRow becomes the cursor for the next request.
                    start = historyBean.getStartRow();
                    getLastMapPoint();
                } else {
                    // Every page's points are drawn, not only the last page's.
                    historyBean.setDataList(dataList);
                    parseHistoryData(historyBean);
                    // The live subscription is set up only after the last page has been parsed; a
                    // failed page request never reaches it.
                    registerMapSubscribe();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                // On failure paging stops, dataList keeps the pages gathered so far, and nothing
                // is drawn.
                Log.i("Jim6", errorCode + errorMsg);
            }
        });

    }


    /**
     * 历史地图
     */
    private void parseHistoryData(MapHistoryBean mapHistoryBean) {
        // History strings use the same 6-char point format as live frames but with no header;
        // every string in the list is decoded into one shared pair of sets.
        wallHashSet.clear();
        floorHashSet.clear();
        List<String> list = mapHistoryBean.getDataList();
        if (list == null) {
            return;
        }
        for (int j = 0; j < list.size(); j++) {
            String mDataStr = list.get(j);
            // A string whose length is not a multiple of 6 is skipped entirely, while the other
            // strings are still drawn.
            if (mDataStr.length() % 6 == 0) {
                int i = 0;
                while (i < mDataStr.length()) {
                    int x = Integer.parseInt(mDataStr.substring(i, i + 2), 16);
                    int y = Math.abs(Integer.parseInt(mDataStr.substring(i + 2, i + 4), 16) - 255);
                    int type = Integer.parseInt(mDataStr.substring(i + 4, i + 6), 16);
                    CoordinateBean coordinateBean = new CoordinateBean(x, y, type);
                    if (type == 1) {
                        wallHashSet.add(coordinateBean);
                    } else if (type == 2) {
                        floorHashSet.add(coordinateBean);
                        LogUtil.e("MapHistoryBean", new Gson().toJson(coordinateBean) + "");
                    } else if (type == 0) {
                        robPosition = new CoordinateBean();
                        robPosition.setX(x);
                        robPosition.setY(y);
                        // The robot cell is drawn as floor, the same as in the live parser.
                        floorHashSet.add(new CoordinateBean(x, y, 2));
                        LogUtil.e("MapHistoryBean", new Gson().toJson(new CoordinateBean(x, y, 2)) + "");
                    } else if (type == 3) { //充电座位置坐标
                        homePosition = new CoordinateBean();
                        homePosition.setX(x);
                        homePosition.setY(y);
                        coordinateBean = new CoordinateBean(x, y, 3);
                        floorHashSet.add(coordinateBean);
                    }
                    i += 6;
                }
            }
        }
        Log.e("MapHistoryBeanyMap", new Gson().toJson(floorHashSet));
        // With no view set, the parsed robot and dock positions are still kept in the fields.
        if (mESeriesMapView != null && wallHashSet != null && floorHashSet != null) {
            mESeriesMapView.addPointMap(wallHashSet, floorHashSet, robPosition, homePosition);
        }
    }

    /**
     * 注册地图订阅 和清扫机器人服务
     */
    public void registerMapSubscribe() {
        //注册地图广播监听
        singleTransfer = TuyaHomeSdk.getTransferInstance();
        // The order here is subscribe, connect, then register the callback; the data listener is
        // attached only inside onConnectSuccess.
        singleTransfer.subscribeDevice(devId);
        singleTransfer.startConnect();

        singleTransfer.registerTransferCallback(new ITuyaTransferCallback() {
            @Override
            public void onConnectSuccess() {
                singleTransfer.registerTransferDataListener(new ITuyaDataCallback<TransferDataBean>() {
                    @Override
                    public void onSuccess(TransferDataBean transferDataBean) {
                        Log.i("Jim1", "收到信息:" + HexTools.bytesToHexString(transferDataBean.getData()));
                        // Payload bytes become one hex String event; because getMapData uses
                        // ThreadMode.MAIN, parsing then runs on the main thread.
                        EventBus.getDefault().post(HexTools.bytesToHexString(transferDataBean.getData()));
                    }

                    // Data errors only show the message as a toast.
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        //上报数据失败
                        ToastUtils.show(errorMessage);
                    }
                });
            }


            // On a connect error only a toast is shown, and the data listener is never attached.
            @Override
            public void onConnectError(String errorCode, String errorMsg) {
                //连接错误
                ToastUtils.show(errorMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean faultBean) {

    }

    public void setCleanMapView(ESeriesMapView mapView) {
        mESeriesMapView = mapView;
    }

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }
}
