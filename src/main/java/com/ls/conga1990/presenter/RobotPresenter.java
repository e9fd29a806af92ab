/*
 * Loads the user's home and its device list for the robot screen, and reports progress and results
 * to an IRobotView. It owns an inner MapPresenter that is bound with itself as the IMapView. Home
 * events from MapPresenter.registeredHomeStatus therefore come back through onHomeStatusUpdate and
 * onDeviceAdded and are forwarded to the robot view. getHomeList takes the first home, or creates
 * one through addHome when there are none, and records its id before fetching devices. The dialog
 * is shown at the start of getHomeList, and each completion path hides it when a view is bound.
 */
package com.ls.conga1990.presenter;

import android.content.Context;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.ls.conga1990.Constant;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.manager.DeviceManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class RobotPresenter extends BasePresenter<IRobotView> implements IMapView{
    /**
     * Reused across calls: getDevice clears and refills it on success, and the same list object is
     * passed to the view every time.
     */
    private ArrayList<DeviceBean> deviceBeanList = new ArrayList<>();
    private MapPresenter mapPresenter;

    @Override
    public void bindingView(Context context, IRobotView view) {
        super.bindingView(context, view);
        // A new MapPresenter is created for each binding. It is bound without a device id because
        // it is only used here for home status listening.
        mapPresenter = new MapPresenter();
        mapPresenter.bindingView(context,this);
    }

    @Override
    public void unbundlingView() {
        super.unbundlingView();
        // Also unbinds the inner MapPresenter created in bindingView.
        mapPresenter.unbundlingView();
    }

    public void getHomeList() {
        if (getPresenterView() != null){
            getPresenterView().showDialog();
        }

        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                // An empty home list leads to creating a default home. Otherwise only the first
                // home is used; with two homes, the one at index 0 is chosen.
                if (list.size() == 0) {
                    addHome();
                } else {
                    Constant.homeId = list.get(0).getHomeId();
                    // Home listeners are registered before devices are fetched. The id is also
                    // saved under the "homeId" preference key.
                    mapPresenter.registeredHomeStatus(Constant.homeId);
                    PrefUtil.getDefault().saveLong("homeId", Constant.homeId);
                    getDevice(Constant.homeId);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                if (getPresenterView() != null) {
                    getPresenterView().hideDialog();
                    getPresenterView().onError(errorCode, error);
                }
            }
        });
    }

    /**
     * 没有家庭会新建一个家庭
     */
    public void addHome() {
        // Creates a home named "Conga" with zero coordinates, an empty location string and an
        // empty room list.
        TuyaHomeSdk.getHomeManagerInstance().createHome(
                "Conga",
                0.00,
                0.00,
                "",
                new ArrayList<>(),
                new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        Constant.homeId = bean.getHomeId();
                        mapPresenter.registeredHomeStatus(Constant.homeId);
                        PrefUtil.getDefault().saveLong("homeId", bean.getHomeId());
                        // No device fetch follows creation, so the view receives deviceBeanList
                        // exactly as it stands.
                        if (getPresenterView() != null) {
                            getPresenterView().getDeviceList(deviceBeanList);
                            getPresenterView().hideDialog();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (getPresenterView() != null) {
                            getPresenterView().hideDialog();
                            getPresenterView().onError(errorCode, errorMsg);
                        }
                    }
                });
    }

    public void getDevice(long homeId) {
        // -1 is treated as having no home. The view gets the current list and the dialog closes
        // without any network call.
        if (homeId == -1) {
            if (getPresenterView() != null) {
                getPresenterView().getDeviceList(deviceBeanList);
                getPresenterView().hideDialog();
            }
            return;
        }
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                try {
                    // Owned and shared devices are merged with owned devices first. For example, 2
                    // owned and 1 shared give a size of 3, with the shared device at index 2.
                    deviceBeanList.clear();
                    deviceBeanList.addAll(bean.getDeviceList());
                    deviceBeanList.addAll(bean.getSharedDeviceList());
                    if (deviceBeanList.size() != 0) {
                        // The device at DeviceManager's current position becomes the current
                        // device, and its product id goes into Constant.curPid, which
                        // MapPresenter's data-point listener reads. An out-of-range position, or a
                        // null list from the bean, is caught below. In that case the list may be
                        // only partly filled, and the view is still updated.
                        DeviceBean mDevice = deviceBeanList.get(DeviceManager.getInstance().getCurrentPosition());
                        Constant.curPid = mDevice.getProductId();
                        Constant.deviceBean = mDevice;
                        DeviceManager.getInstance().saveDeviceBean(mDevice);
                        DeviceManager.getInstance().saveCurrentPid(mDevice.getProductId());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (getPresenterView() != null) {
                    getPresenterView().getDeviceList(deviceBeanList);
                    getPresenterView().hideDialog();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (getPresenterView() != null) {
                    getPresenterView().hideDialog();
                    getPresenterView().onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void onHomeStatusUpdate() {
        if (getPresenterView() != null) {
            getPresenterView().onHomeStatusUpdate();
        }
    }

    @Override
    public void onDeviceAdded() {
        // A device being added is treated the same as any other home change.
        onHomeStatusUpdate();
    }
}
