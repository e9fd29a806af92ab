/*
 * Manages a map screen's list of saved maps. Requests go out through MachineLaserPresenter.sendRaw
 * on the device created in bindingView. Answers arrive later through EventBus in getRawBean, which
 * turns them into LaserMapBean items for the view. Each map operation builds a key/value command
 * in operate; once the send succeeds, it tells the view and requests the list again. bindingView
 * must run before any other call, because it creates the device and registers the subscriber.
 */
package com.ls.conga1990.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.bean.Cmd21004;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.MultCmd;
import com.ls.conga1990.bean.MultiMapSwitchBean;
import com.ls.conga1990.bean.RawBean;
import com.ls.conga1990.utils.HexTools;
import com.ls.conga1990.widget.CommonDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的地图: the robot's saved maps. The list is asked with Cmd21004 on dp "127"; the robot answers
 * on dp "127" with infoType 21004 and the maps as a data array. Map operations go as MultCmd
 * "operate" commands (like CmdMerge); once the robot has them the list is asked again. dp "146"
 * switches map saving (multi-map) on and off.
 */
public class MyMapPresenter extends BasePresenter<IMyMapView> implements IMyMapLoad {

    private ITuyaDevice mDevice;
    /**
     * Holds 0 until setLocalMapId is called; deleteMap sends whatever value is here at that
     * moment.
     */
    private int localMapId;

    public void bindingView(Context context, IMyMapView view, String devId) {
        super.bindingView(context, view);
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        // Without this registration, getRawBean and getMultiMapSwitch never receive the device
        // reports.
        registerEventBus();
    }

    @Override
    public void unbundlingView() {
        super.unbundlingView();
        unregisterEventBus();
    }

    public ITuyaDevice getDevice() {
        return mDevice;
    }

    /**
     * The map id of the map that deleteMap removes next.
     */
    public MyMapPresenter setLocalMapId(int mapId) {
        localMapId = mapId;
        return this;
    }

    @Override
    public void getMapList() {
        // Returns at once; the list reaches the view later through getRawBean, not through the
        // listener.
        MachineLaserPresenter.sendRaw(mDevice, new Cmd21004(), null);
    }

    /**
     * Our own request comes back too (its data is no array) and is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRawBean(RawBean rawBean) {
        JSONObject reply;
        try {
            // The dp value is hex text: it is decoded to a string and then parsed as JSON, and a
            // reply that cannot be parsed is dropped without a message.
            reply = JSON.parseObject(HexTools.hexStringToString(rawBean.getData()));
        } catch (Exception e) {
            return;
        }
        // Ignores replies of other infoTypes, the echoed request, and replies that arrive after
        // the view is unbound.
        if (reply == null || reply.getIntValue("infoType") != 21004 || !(reply.get("data") instanceof JSONArray) || getPresenterView() == null) {
            return;
        }
        List<LaserMapBean.DataBean> list = JSON.parseArray(reply.getString("data"), LaserMapBean.DataBean.class);
        ArrayList<LaserMapBean> maps = new ArrayList<>();
        // Each array entry is wrapped in its own LaserMapBean with infoType 21004, so the view
        // gets the same shape as other map data.
        for (LaserMapBean.DataBean data : list) {
            LaserMapBean bean = new LaserMapBean();
            bean.infoType = 21004;
            bean.data = data;
            maps.add(bean);
        }
        // An empty data array means the robot has no saved maps, which the view shows as the empty
        // state.
        if (maps.isEmpty()) {
            getPresenterView().emptyMap();
        } else {
            getPresenterView().onMapList(maps);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMultiMapSwitch(MultiMapSwitchBean bean) {
        if (getPresenterView() != null) {
            getPresenterView().onMultiMapSwitch(bean.isSwitch());
        }
    }

    /**
     * Map saving on or off (dp "146").
     */
    public void setSaveMap(boolean open) {
        // The view's switch changes only after the device confirms the dp; on failure it stays as
        // it was and a toast shows the message.
        MachineLaserPresenter.publish(mDevice, MachineLaserPresenter.dps("146", open), new CommandListener() {
            @Override
            public void onSuccess() {
                if (getPresenterView() != null) {
                    if (open) {
                        getPresenterView().openSaveMap();
                    } else {
                        getPresenterView().closeSaveMap();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void showCloseSaveMapDialog() {
        // Confirming turns map saving off; cancelling does nothing, because the listener keeps the
        // default empty onCancel.
        new CommonDialog(mContext)
                .setTitleText(mContext.getString(R.string.laser_close_save_map_hint))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmText(mContext.getString(R.string.ok))
                .setOnDialogClickListener(() -> setSaveMap(false))
                .showDialog();
    }

    @Override
    public void saveNewMap(int mapId) {
        operate(IMyMapView::onSaveMapSuccess, "operate", "save", "mapId", mapId);
    }

    @Override
    public void switchMap(int bucketId) {
        operate(IMyMapView::onSwitchMapSuccess, "operate", "switch", "bucketId", bucketId);
    }

    @Override
    public void replaceMap(int mapId, String fileId) {
        operate(IMyMapView::onReplaceMapSuccess, "operate", "replace", "mapId", mapId, "fileId", fileId);
    }

    @Override
    public void editMapName(int mapId, String editMapName) {
        operate(IMyMapView::onEditMapNameSuccess, "operate", "rename", "mapId", mapId, "name", editMapName);
    }

    @Override
    public void deleteMap(int fileId) {
        // Takes the map id from setLocalMapId, so callers chain the two calls:
        // setLocalMapId(5).deleteMap(12) sends mapId 5 with fileId 12.
        operate(IMyMapView::onDeleteMapSuccess, "operate", "delete", "mapId", localMapId, "fileId", fileId);
    }

    @Override
    public void deleteAllMap(ArrayList<LaserMapBean> mapBeanArrayList) {
        // Collects the fileId of every listed map, so all of them go out in one deleteAll command.
        ArrayList<String> fileIds = new ArrayList<>();
        for (LaserMapBean bean : mapBeanArrayList) {
            fileIds.add(bean.data.fileId);
        }
        operate(IMyMapView::onDeleteAllMapSuccess, "operate", "deleteAll", "fileIds", fileIds);
    }

    /**
     * keyValues are the command's keys and values in turn.
     */
    private void operate(Consumer<IMyMapView> onSuccess, Object... keyValues) {
        HashMap<String, Object> cmd = new HashMap<>();
        // Pairs the arguments in turn: ("operate","rename","mapId",3,"name","Home") gives
        // {operate=rename, mapId=3, name=Home}; a trailing key with no value is left out.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            cmd.put((String) keyValues[i], keyValues[i + 1]);
        }
        MachineLaserPresenter.sendRaw(mDevice, new MultCmd(cmd), new CommandListener() {
            @Override
            public void onSuccess() {
                // After the view is unbound, both the success callback and the list refresh are
                // skipped.
                if (getPresenterView() != null) {
                    onSuccess.accept(getPresenterView());
                    getMapList();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
