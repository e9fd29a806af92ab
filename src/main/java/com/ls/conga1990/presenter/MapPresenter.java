/*
 * Wraps the Tuya SDK calls a robot map screen needs, and relays each result to the bound IMapView.
 * The three-argument bindingView stores the device id that registerDevice, the device listener
 * filter and getSweeperCurrentPath all read, so it has to run before them. getHistoryMapData takes
 * the SweeperPathBean that getSweeperCurrentPath hands to the view, and uses its map path to fetch
 * and parse the map bytes. Live map data comes through the channels that
 * startConnectSweeperByteDataChannel opens and stopConnectSweeperByteDataChannel closes. Callbacks
 * that reach the view first check that one is still bound.
 */
package com.ls.conga1990.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.RobotStatusBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.LogUtil;
import com.tuya.smart.android.sweeper.ITuyaByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaCloudConfigCallback;
import com.tuya.smart.android.sweeper.ITuyaSweeperByteDataListener;
import com.tuya.smart.android.sweeper.ITuyaSweeperDataListener;
import com.tuya.smart.android.sweeper.bean.SweeperByteData;
import com.tuya.smart.android.sweeper.bean.SweeperDataBean;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDeviceStatusListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.optimus.sweeper.api.ITuyaSweeperKitSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

import org.greenrobot.eventbus.EventBus;

public class MapPresenter extends BasePresenter<IMapView> {

    /**
     * Set only by the three-argument bindingView. It is private to this class, so the two-argument
     * bindingView inherited from BasePresenter leaves it null. registerDevice and the onDpUpdate
     * and onRemoved filters depend on it.
     */
    private String devId;
    /**
     * Created by registerDevice and returned by getDevice. It is null until registerDevice has
     * run.
     */
    private ITuyaDevice mDevice;

    /**
     * Binds the view through BasePresenter first, then records which device this presenter serves.
     */
    public void bindingView(Context context, IMapView view,String devId) {
        super.bindingView(context, view);
        this.devId=devId;
    }

    public ITuyaDevice registerDevice() {
        // Each call builds a fresh device instance from devId and replaces the stored one.
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        return mDevice;
    }

    /**
     * The parameter shadows the field, so the listener attaches to whichever device is passed in,
     * not necessarily the stored mDevice.
     */
    public void registerDevListener(ITuyaDevice mDevice) {
        mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Only data points for this presenter's device are handed to
                // CommandUtils.parseCommand, together with the product id held in Constant.curPid.
                // Nothing from the parse goes to the view here.
                if (MapPresenter.this.devId.equals(devId))
                {
                    CommandUtils.parseCommand(dpStr, Constant.curPid);
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (MapPresenter.this.devId.equals(devId)&& getPresenterView() != null) {
                    getPresenterView().onRemoved(devId);
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean b) {
                // Unlike onDpUpdate and onRemoved, status changes are forwarded without comparing
                // the device id, so changes for any device reach the view.
                if (getPresenterView() != null) {
                    getPresenterView().onStatusChanged(devId, b);
                }
            }

            // Network changes and device-info changes are ignored.
            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String s) {

            }
        });
    }

    /**
     * 初始化云端配置
     */
    public void initOptimusCloudConfig(String productId) {
        // Initializes the cloud config through the Optimus sweeper kit. initHomeCloudConfig does
        // the same through TuyaHomeSdk but reports to separate view methods, so the view can tell
        // which route answered.
        TuyaOptimusSdk.getManager(ITuyaSweeperKitSdk.class)
                .getSweeperInstance()
                .initCloudConfig(productId, new ITuyaCloudConfigCallback() {
            @Override
            public void onConfigSuccess(String productId) {
                if (getPresenterView() != null) {
                    getPresenterView().onOptimusConfigSuccess(productId);
                }
            }

            @Override
            public void onConfigError(String errorCode, String error) {
                if (getPresenterView() != null) {
                    // The code and message are joined with no separator. For example, code "E1"
                    // and message "fail" reach the view as "E1fail".
                    getPresenterView().onOptimusConfigError(errorCode+error);
                }
            }
        });
    }

    /**
     * 初始化云端配置
     */
    public void initHomeCloudConfig(String productId) {
        // This is the TuyaHomeSdk route, with results delivered to the onHome view methods.
        TuyaHomeSdk.getSweeperInstance().initCloudConfig(productId, new ITuyaCloudConfigCallback() {
            @Override
            public void onConfigSuccess(String productId) {
                if (getPresenterView() != null) {
                    getPresenterView().onHomeConfigSuccess(productId);
                }
            }

            @Override
            public void onConfigError(String errorCode, String error) {
                if (getPresenterView() != null) {
                    getPresenterView().onHomeConfigError(errorCode+error);
                }
            }
        });
    }


    /**
     * 获取最新地图的 path 信息
     *
     */
    public void getSweeperCurrentPath(final String bucket) {
        // The bucket argument is never sent to the SDK. It only comes back to the view unchanged
        // alongside the path result.
        TuyaHomeSdk.getSweeperInstance().getSweeperCurrentPath(devId, new ITuyaResultCallback<SweeperPathBean>() {
            @Override
            public void onSuccess(SweeperPathBean result) {
                if (getPresenterView() != null) {
                    getPresenterView().onSweeperCurrentPath(bucket,result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (getPresenterView() != null) {
                    getPresenterView().onFailure(errorCode,errorMessage);
                }
            }
        });
    }

    /**
     * 获取最新地图数据
     *
     */
    public void getHistoryMapData(String deviceId,SweeperPathBean bean) {
        // Uses the caller's deviceId rather than the stored devId, and the path from
        // bean.getMapPath(), so bean must be non-null.
        TuyaHomeSdk.getSweeperInstance().getSweeperByteData(deviceId,bean.getMapPath(), new ITuyaByteDataListener() {
            @Override
            public void onSweeperByteData(byte[] bytes) {
                // The bytes are decoded with the platform default charset and parsed by fastjson
                // into a LaserMapBean. Any exception is only printed, so on bad data the view
                // receives neither a map nor an error.
                try {

                    LogUtil.e("onConfigSuccess：json",new String(bytes));
                    LaserMapBean historyMap = JSON.parseObject(new String(bytes),LaserMapBean.class);
                    if (getPresenterView() != null) {
                        getPresenterView().onHistoryMapData(historyMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getPresenterView() != null) {
                    LogUtil.e("bucket：getSweeperCurrentPathErr") ;
                    // The integer error code is turned into a string to fit onFailure(String,
                    // String).
                    getPresenterView().onFailure(errorCode+"",errorMsg);
                }
            }

        });
    }

    /**
     * 开启扫地机建图数据通道和逻辑通道
     *
     */
    public void startConnectSweeperByteDataChannel(String device) {
        // Each byte-data frame goes straight to the view as it arrives.
        TuyaHomeSdk.getSweeperInstance().startConnectSweeperByteDataChannel(new ITuyaSweeperByteDataListener() {
            @Override
            public void onSweeperByteData(SweeperByteData sweeperByteData) {
                if (getPresenterView() != null) {
                    getPresenterView().onSweeperByteData(sweeperByteData);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (getPresenterView() != null) {
                    LogUtil.e("bucket：startConnectSweeperByteDataChannelErr") ;
                    getPresenterView().onFailure(errorCode+"",errorMsg);
                }
            }
        });

        // The data channel is opened as well, but the beans it receives are discarded. It is
        // closed together with the byte channel.
        TuyaHomeSdk.getSweeperInstance().startConnectSweeperDataChannel(new ITuyaSweeperDataListener() {
            @Override
            public void onSweeperDataReceived(SweeperDataBean sweeperDataBean) {
            }
        });
    }

    public void stopConnectSweeperByteDataChannel() {
        // Stops both channels that startConnectSweeperByteDataChannel opened.
        TuyaHomeSdk.getSweeperInstance().stopConnectSweeperByteDataChannel();
        TuyaHomeSdk.getSweeperInstance().stopConnectSweeperDataChannel();
    }

    /**
     * Each call builds and registers a fresh pair of listeners on the home with the given id.
     */
    public void registeredHomeStatus(long homeId) {
        ITuyaHomeStatusListener mTuyaHomeStatusListener = new ITuyaHomeStatusListener() {
            @Override
            public void onDeviceAdded(final String devId) {
                if (getPresenterView() != null) {
                    getPresenterView().onDeviceAdded();
                }
            }

            @Override
            public void onDeviceRemoved(String devId) {
                // Compares against the device id held by DeviceManager, not this presenter's
                // devId. A RobotStatusBean is posted on EventBus in both cases, flagged true only
                // for the current device, and the post happens even when no view is bound.
                if (devId.equals(DeviceManager.getInstance().getDevId())){
                    EventBus.getDefault().post(new RobotStatusBean().setRemoveCurDev(true));
                }else {
                    EventBus.getDefault().post(new RobotStatusBean().setRemoveCurDev(false));
                }
                if (getPresenterView() != null) {
                    getPresenterView().onHomeStatusUpdate();
                }
            }

            // Group, mesh and device-removal events all collapse into the same generic
            // onHomeStatusUpdate.
            @Override
            public void onGroupAdded(long groupId) {
                if (getPresenterView() != null) {
                    getPresenterView().onHomeStatusUpdate();
                }
            }

            @Override
            public void onGroupRemoved(long groupId) {
                if (getPresenterView() != null) {
                    getPresenterView().onHomeStatusUpdate();
                }
            }

            @Override
            public void onMeshAdded(String meshId) {
                if (getPresenterView() != null) {
                    getPresenterView().onHomeStatusUpdate();
                }
            }
        };

        // Two separate home instances are created for the same id, one for each listener type.
        TuyaHomeSdk.newHomeInstance(homeId).registerHomeStatusListener(mTuyaHomeStatusListener);
        TuyaHomeSdk.newHomeInstance(homeId).registerHomeDeviceStatusListener(new ITuyaHomeDeviceStatusListener() {
            @Override
            public void onDeviceStatusChanged(String devIds, final boolean online) {
                LogUtil.e("IsOnline" ,devIds + "  "+ online);
                // Every online or offline change in the home triggers a full status update.
                // Data-point and info updates are ignored.
                if (getPresenterView() != null) {
                    getPresenterView().onHomeStatusUpdate();
                }
            }
            @Override
            public void onDeviceDpUpdate(String devId, String dpStr) {

            }

            @Override
            public void onDeviceInfoUpdate(String devId) {

            }
        });
    }
    public String getDevId() {
        return devId;
    }

    public ITuyaDevice getDevice() {
        return mDevice;
    }

}
