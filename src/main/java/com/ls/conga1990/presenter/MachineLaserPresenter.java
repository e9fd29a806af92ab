package com.ls.conga1990.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.activity.MachineLaserActivity;
import com.ls.conga1990.base.BasePresenter;
import com.ls.conga1990.bean.Cmd21023;
import com.ls.conga1990.bean.Cmd21030;
import com.ls.conga1990.bean.DepthCleanSwtichBean;
import com.ls.conga1990.bean.FaultEvent;
import com.ls.conga1990.bean.LaserMapBean;
import com.ls.conga1990.bean.MessageBean;
import com.ls.conga1990.bean.SaveMapState;
import com.ls.conga1990.bean.WallCleanSwtichBean;
import com.ls.conga1990.manager.DeviceManager;
import com.ls.conga1990.utils.CommandUtils;
import com.ls.conga1990.utils.HexTools;
import com.tuya.smart.android.sweeper.bean.SweeperByteData;
import com.tuya.smart.android.sweeper.bean.SweeperPathBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 激光扫地机主页的业务逻辑层. Drives the D800 robot with dps and with protocol commands (JSON,
 * hex-encoded on dp "127"), and hands its state reports (fault, message, save-map request,
 * depth/wall clean) to the screen.
 * D800 dps used here: 101 clean switch, 102 pause and 103 return to dock (both cached only by
 * CommandUtils, so inferred), 104 mode, 105 work state, 109 fan, 138 mop, 142/143 depth/wall
 * clean, 147 save-map state.
 */
public class MachineLaserPresenter extends BasePresenter<IMachineLaserView> {

    private IMachineLaserState mState;
    private ITuyaDevice mDevice;

    public void bindingView(Context context, IMachineLaserView view, IMachineLaserState state, String devId) {
        super.bindingView(context, view);
        mState = state;
        mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        registerEventBus();
    }

    @Override
    public void unbundlingView() {
        super.unbundlingView();
        unregisterEventBus();
        mState = null;
    }

    /**
     * 保存新地图的状态 (dp "147") of the current robot: "apply" keeps the map being built, "discard"
     * drops it. The robot reports "new" when it asks whether to keep a new map.
     */
    public static void sendSaveNewMapState(Context context, String state, CommandListener listener) {
        publish(TuyaHomeSdk.newDeviceInstance(DeviceManager.getInstance().getDevId()), dps("147", state), listener);
    }

    /**
     * A null listener shows a failure as a toast.
     */
    public static void publish(ITuyaDevice device, HashMap<String, Object> dps, CommandListener listener) {
        CommandUtils.pushCommandDp(device, dps, listener != null ? listener : new CommandListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 协议指令: the command's JSON, hex-encoded on dp "127", as LaserAppointmentPresenter sends its
     * request. Replies come back on dp "127" as RawBean.
     */
    public static void sendRaw(ITuyaDevice device, Object cmd, CommandListener listener) {
        publish(device, dps("127", HexTools.str2HexStr(new Gson().toJson(cmd))), listener);
    }

    public static HashMap<String, Object> dps(String dp, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(dp, value);
        return map;
    }

    /**
     * Pauses a running task, continues a paused one, or starts an automatic clean.
     */
    public void startOrPause(String workState) {
        if ("pause".equals(workState)) {
            publish(mDevice, dps("102", false), null);
        } else if (MachineLaserActivity.isEndTheCurrentTask(workState)) {
            publish(mDevice, dps("102", true), null);
        } else {
            publish(mDevice, dps("101", true), null);
        }
    }

    /**
     * Sends the robot to the dock, or stops it on the way there.
     */
    public void charge(String workState) {
        publish(mDevice, "goto_charge".equals(workState) ? dps("101", false) : dps("103", true), null);
    }

    public void setSuction(String fan) {
        publish(mDevice, dps("109", fan), null);
    }

    /**
     * 房间清扫: the rooms chosen on the map.
     */
    public void cleanRooms(int mapId, List<Integer> rooms) {
        sendRaw(mDevice, new Cmd21023(mapId, rooms), null);
    }

    /**
     * 定点清扫 (design cleaning) of a square around the robot.
     */
    public void spotClean() {
        publish(mDevice, dps("104", "spot"), null);
    }

    /**
     * 指哪扫哪: the robot goes to the map cell (x, y) and cleans there.
     */
    public void referClean(int mapId, int x, int y) {
        HashMap<String, Object> data = dps("mapId", mapId);
        data.put("point", Arrays.asList(x, y));
        sendRaw(mDevice, new Cmd21030(data), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultEvent event) {
        mState.onFaultState(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(MessageBean bean) {
        mState.onMessagState(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSaveMapState(SaveMapState state) {
        if ("new".equals(state.getState())) {
            mState.showSaveNewMapDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDepthClean(DepthCleanSwtichBean bean) {
        onDepthAndWallClean(Boolean.TRUE.equals(bean.getStatus()), "depth");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWallClean(WallCleanSwtichBean bean) {
        onDepthAndWallClean(Boolean.TRUE.equals(bean.getStatus()), "wall");
    }

    private void onDepthAndWallClean(boolean isOn, String mode) {
        Map<String, Object> dps = DeviceManager.getInstance().getDps();
        String workState = (String) dps.get("105");
        mState.onDepthAndWallClean((String) dps.get("109"), isOn ? mode : "",
                MachineLaserActivity.isEndTheCurrentTask(workState) && !"pause".equals(workState), "", String.valueOf(dps.get("138")));
    }

    /**
     * Loads the robot's current map for a screen through MapPresenter's sweeper calls: the path of
     * the newest map, then its data. A live loader also follows the byte channel, so each new map
     * frame loads it again. Keep it in a field: MapPresenter holds its view only weakly.
     */
    public static class MapLoader implements IMapView {
        private final MapPresenter presenter = new MapPresenter();
        private final IMapView view;
        private final String devId;
        /** The live loaders: the map channel is one for all, opened by the first and stopped after the last. */
        private static final List<MapLoader> LIVE = new ArrayList<>();

        public MapLoader(Context context, String devId, IMapView view, boolean live) {
            this.view = view;
            this.devId = devId;
            presenter.bindingView(context, this, devId);
            if (live) {
                if (LIVE.isEmpty()) {
                    presenter.startConnectSweeperByteDataChannel(devId);
                }
                LIVE.add(this);
            }
            load();
        }

        public void load() {
            presenter.getSweeperCurrentPath(devId);
        }

        public void release() {
            if (LIVE.remove(this) && LIVE.isEmpty()) {
                presenter.stopConnectSweeperByteDataChannel();
            }
            presenter.unbundlingView();
        }

        @Override
        public void onSweeperByteData(SweeperByteData byteBeans) {
            for (MapLoader loader : new ArrayList<>(LIVE)) {
                loader.load();
            }
        }

        @Override
        public void onSweeperCurrentPath(String path, SweeperPathBean pathBean) {
            if (pathBean != null) {
                presenter.getHistoryMapData(devId, pathBean);
            }
        }

        @Override
        public void onHistoryMapData(LaserMapBean mapBean) {
            view.onHistoryMapData(mapBean);
        }
    }
}
