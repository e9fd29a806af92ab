/*
 * Turns data-point reports from a robot vacuum into typed event objects posted on EventBus, and
 * sends control commands back to the device as JSON data-point maps through ITuyaDevice.
 * parseCommand parses the report JSON into a map and copies every entry into DeviceManager's dps
 * map. It then chooses one key table by checking which product list in Constant contains the pid,
 * and posts one event per recognised key. The send helpers serialize a map with fastjson and
 * publish it; the convenience senders take the dp id from an entry in Constant.commandMap. The
 * static suctionType links the two paths: one pushCommand overload stores it, and parseCommand
 * attaches it to each fan-mode event. getMsgByFault and getCleanModeName turn device codes into
 * localized strings.
 */
package com.ls.conga1990.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ls.conga1990.Command_D200;
import com.ls.conga1990.Command_D500;
import com.ls.conga1990.Constant;
import com.ls.conga1990.Iface.CommandListener;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.AutomaticChargingBean;
import com.ls.conga1990.bean.CarpetBoostBean;
import com.ls.conga1990.bean.CleanArea;
import com.ls.conga1990.bean.CleanStatusBean;
import com.ls.conga1990.bean.CleanSwtichBean;
import com.ls.conga1990.bean.CleanTime;
import com.ls.conga1990.bean.ConsumableBean;
import com.ls.conga1990.bean.CustomPatternBean;
import com.ls.conga1990.bean.DepthCleanSwtichBean;
import com.ls.conga1990.bean.DustCollectionBean;
import com.ls.conga1990.bean.ESeriesDisturbInfoBean;
import com.ls.conga1990.bean.ESeriesDisturbSwitchBean;
import com.ls.conga1990.bean.ElectricityBean;
import com.ls.conga1990.bean.FanStatusBean;
import com.ls.conga1990.bean.FaultBean;
import com.ls.conga1990.bean.FaultEvent;
import com.ls.conga1990.bean.LanguagePackBean;
import com.ls.conga1990.bean.MessageBean;
import com.ls.conga1990.bean.MopInstalledBean;
import com.ls.conga1990.bean.MultiMapSwitchBean;
import com.ls.conga1990.bean.PathBean;
import com.ls.conga1990.bean.PressureBean;
import com.ls.conga1990.bean.RawBean;
import com.ls.conga1990.bean.RechargeChooseBean;
import com.ls.conga1990.bean.SaveMapState;
import com.ls.conga1990.bean.TestBean;
import com.ls.conga1990.bean.VolumeBean;
import com.ls.conga1990.bean.WallCleanSwtichBean;
import com.ls.conga1990.bean.WaterStatusBean;
import com.ls.conga1990.bean.WorkStatusBean;
import com.ls.conga1990.manager.DeviceManager;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static. The only mutable state is suctionType, which the send path writes and
 * the receive path reads.
 */
public class CommandUtils {


    /**
     * Holds the last value passed to the pushCommand overload that takes a suction type, and
     * starts at 0. Every branch of parseCommand copies it into FanStatusBean. Only the D800 branch
     * resets it to 0 after use; the other branches keep it until the next call that sets it.
     */
    private static int suctionType;

    /**
     * 收到指令后做出相应的界面调整
     *
     * @param commandStr 收到的dp数据
     * @param pid        设备pid
     */
    public static void parseCommand(String commandStr, String pid) {

        // The whole body sits in one try block, so a failure on any key (bad JSON, or a cast that
        // does not match the value's type) stops the remaining keys. Events already posted for
        // earlier keys stay posted.
        try {
            LogUtil.e("Jim5", pid + "收到消息：" + pid + "---" + commandStr);

            // fastjson returns JSON numbers that fit in an int as Integer, booleans as Boolean and
            // text as String. The (Integer), (Boolean) and (String) casts below depend on this. A
            // larger or fractional number would come back as another type and make its cast throw.
            HashMap<String, Object> map = JSON.parseObject(commandStr, HashMap.class);

            // Copies every received key into the shared dps map before dispatching, including keys
            // that no switch below handles, so other code reading DeviceManager sees the latest
            // value. The copy only happens while getDB() returns non-null, and that check is
            // repeated for each key.
            for (String key : map.keySet()) {
                if (DeviceManager.getInstance().getDB() != null)
                    DeviceManager.getInstance().getDps().put(key, map.get(key));
            }

            // The lists are checked in order D900, D200, D800, D500, so a pid found in several
            // lists uses the first match. A pid in none of them falls through to the last else,
            // which has its own key table.
            if (Constant.D900List.contains(pid)) {
                for (String key : map.keySet()) {
                    switch (key) {

                        case "2":
                            // The value is passed uncast, so any value type is accepted, unlike
                            // the default branch, which casts to String.
                            EventBus.getDefault().post(new CleanSwtichBean(map.get(key)));
                            break;
                        // Each report may carry several keys, and each recognised key posts its
                        // own event, in the map's iteration order.
                        case "3":

                            EventBus.getDefault().post(new CleanStatusBean((String) map.get(key)));
                            break;
                        // Key "4" posts no event; its value was already stored in dps above.
                        case "4":

                            break;
                        case "5":
                            EventBus.getDefault().post(new WorkStatusBean((String) map.get(key)));
                            break;
                        case "6":
                            // Battery level must arrive as an Integer; a string value throws and
                            // ends the loop.
                            EventBus.getDefault().post(new ElectricityBean((Integer) map.get(key)));
                            break;
                        case "7":
                            // The first ConsumableBean argument selects the part: slots 1 to 3
                            // here for keys 7, 8 and 9. The second argument tags the model: 2
                            // here, 1 in the D800 branch, and 3 in the D200, D500 and fallback
                            // branches.
                            EventBus.getDefault().post(new ConsumableBean(1, 2, (Integer) map.get(key)));
                            break;
                        case "8":
                            EventBus.getDefault().post(new ConsumableBean(2, 2, (Integer) map.get(key)));
                            break;
                        case "9":
                            EventBus.getDefault().post(new ConsumableBean(3, 2, (Integer) map.get(key)));
                            break;
                        case "14":
                            // Pairs the reported fan mode with the suction type last stored by
                            // pushCommand; this branch does not reset it.
                            EventBus.getDefault().post(new FanStatusBean((String) map.get(key), suctionType));
                            break;
                        case "16":
                            // Going through String.valueOf lets both Integer and numeric-string
                            // values parse. The result is then divided by 10, so a report of 125
                            // becomes 12.5. Non-numeric text throws NumberFormatException and ends
                            // the loop.
                            EventBus.getDefault().post(new CleanArea(Float.parseFloat(String.valueOf(map.get(key))) / 10));
                            break;
                        case "17":
                            EventBus.getDefault().post(new CleanTime((Integer) map.get(key)));
                            break;
                        case "18":
                            // String.valueOf accepts a value of any type, so an integer 0 becomes
                            // "0" rather than failing a cast.
                            EventBus.getDefault().post(new FaultBean(String.valueOf(map.get(key))));
                            break;
                        case "101":
                            EventBus.getDefault().post(new WaterStatusBean((String) map.get(key)));
                            break;
                        case "105":
                            EventBus.getDefault().post(new TestBean((String) map.get(key)));
                            break;
                        // Key "106" is recorded in dps only and posts no event.
                        case "106":

                            break;
                        case "107":
                            // The pressure value must be an Integer.
                            EventBus.getDefault().post(new PressureBean((Integer) map.get(key)));
                            break;
                    }
                }
            } else if (Constant.D200List.contains(pid)) {
                for (String key : map.keySet()) {
                    switch (key) {

                        // Uses the named dp ids from Command_D200. It posts the same kinds of
                        // event as the D900 table, with consumable tag 3, and has no area, water
                        // or pressure keys.
                        case Command_D200.COMMAND_CLEAN_SWITCH:
                            EventBus.getDefault().post(new CleanSwtichBean(map.get(key)));
                            break;
                        case Command_D200.COMMAND_CLEAN_MODE:

                            EventBus.getDefault().post(new CleanStatusBean((String) map.get(key)));
                            break;
                        case Command_D200.COMMAND_WORK_STATUS:
                            EventBus.getDefault().post(new WorkStatusBean((String) map.get(key)));
                            break;
                        // Movement-direction reports post no event.
                        case Command_D200.COMMAND_MOVE_DIRECT:

                            break;
                        case Command_D200.COMMAND_ELECTRICITY:
                            EventBus.getDefault().post(new ElectricityBean((Integer) map.get(key)));
                            break;
                        case Command_D200.COMMAND_MATERIAL_LIFE_BRUSH:
                            EventBus.getDefault().post(new ConsumableBean(1, 3, (Integer) map.get(key)));
                            break;
                        case Command_D200.COMMAND_MATERIAL_LIFE_ROLLBRU:
                            EventBus.getDefault().post(new ConsumableBean(2, 3, (Integer) map.get(key)));
                            break;
                        case Command_D200.COMMAND_MATERIAL_LIFE_HEPA:
                            EventBus.getDefault().post(new ConsumableBean(3, 3, (Integer) map.get(key)));
                            break;
                        case Command_D200.COMMAND_FANS_STATUS:
                            EventBus.getDefault().post(new FanStatusBean((String) map.get(key), suctionType));
                            break;
                        case Command_D200.COMMAND_CLEAN_TIME:
                            EventBus.getDefault().post(new CleanTime((Integer) map.get(key)));
                            break;
                        case Command_D200.COMMAND_FALUT:
                            EventBus.getDefault().post(new FaultBean(String.valueOf(map.get(key))));
                            break;
                    }
                }
            } else if (Constant.D800List.contains(pid)) {
                for (String key : map.keySet()) {
                    switch (key) {

                        // Unlike the D900 and fallback tables, the area value is not divided, so
                        // 125 becomes 125.0.
                        case "108":
                            EventBus.getDefault().post(new CleanArea(Float.parseFloat(String.valueOf(map.get(key)))));
                            break;
                        case "107":
                            EventBus.getDefault().post(new CleanTime((Integer) map.get(key)));
                            break;
                        case "106":
                            // The (int) cast unboxes the value, so it must be a non-null Integer
                            // or the loop ends. When the value equals this constant, the break
                            // skips the electricity event and stores nothing beyond the dps copy.
                            if ((int) map.get(key) == 723456) {
                                break;
                            }
                            EventBus.getDefault().post(new ElectricityBean((Integer) map.get(key)));
                            break;
                        case "119":
                            // Consumable slots 1 to 4 come from keys 119, 120, 121 and 150, all
                            // tagged 1 for this model.
                            EventBus.getDefault().post(new ConsumableBean(1, 1, (Integer) map.get(key)));
                            break;
                        case "120":
                            EventBus.getDefault().post(new ConsumableBean(2, 1, (Integer) map.get(key)));
                            break;
                        case "121":
                            EventBus.getDefault().post(new ConsumableBean(3, 1, (Integer) map.get(key)));
                            break;
                        case "150":
                            EventBus.getDefault().post(new ConsumableBean(4, 1, (Integer) map.get(key)));
                            break;
                        case "123":
                            // 路径数据为十六进制编码的json
                            PathBean pathBean = JSON.parseObject(HexTools.hexStringToString((String) map.get(key)), PathBean.class);
                            // The decoded PathBean itself is posted, not a wrapper. A decode or
                            // parse failure throws to the outer catch and skips the remaining
                            // keys.
                            EventBus.getDefault().post(pathBean);
                            break;
                        case "138":
                            LogUtil.e("MopInstalled", "cuu");
                            // Value must be a Boolean.
                            EventBus.getDefault().post(new MopInstalledBean((Boolean) map.get(key)));
                            break;
                        case "110":
                            EventBus.getDefault().post(new WaterStatusBean((String) map.get(key)));
                            break;
                        case "105":

                            EventBus.getDefault().post(new WorkStatusBean((String) map.get(key)));
                            break;
                        case "104":
                            EventBus.getDefault().post(new CleanStatusBean((String) map.get(key)));
                            break;
                        case "101":
                            EventBus.getDefault().post(new CleanSwtichBean(map.get(key)));
                            break;
                        // These keys post no event; they are only kept in dps.
                        case "102":
                        case "103":
                        case "132":
                        case "116":
                        case "117":
                        case "118":
                            break;
                        case "109":
                            EventBus.getDefault().post(new FanStatusBean((String) map.get(key), suctionType));
                            // Resetting after posting means a stored suction type applies to one
                            // fan report only. For example, after pushCommand(..., 2), the next
                            // report on key 109 carries 2 and any later one carries 0.
                            suctionType = 0;
                            break;
                        case "143":
                            EventBus.getDefault().post(new WallCleanSwtichBean((Boolean) map.get(key)));
                            break;
                        case "142":
                            EventBus.getDefault().post(new DepthCleanSwtichBean((Boolean) map.get(key)));
                            break;
                        case "114":
                            EventBus.getDefault().post(new VolumeBean((Integer) map.get(key)));
                            break;
                        case "133":
                            EventBus.getDefault().post(new LanguagePackBean((String) map.get(key)));
                            break;

                        case "127":
                            // The event receives the still hex-encoded string. Only the log line
                            // below decodes it.
                            EventBus.getDefault().post(new RawBean((String) map.get(key)));
                            Log.i("Jim17", HexTools.hexStringToString((String) map.get(key)));
                            break;

                        case "136":
                            // The value must be a String holding digits. An Integer value
                            // (ClassCastException) or non-numeric text (NumberFormatException) is
                            // caught here, so unlike other keys, parsing carries on with the rest
                            // of the map.
                            try {
                                EventBus.getDefault().post(new DustCollectionBean(Integer.valueOf((String) map.get(key))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "128":
                            // Same String-to-int conversion as key 136 but without a local catch,
                            // so a bad value ends the loop.
                            EventBus.getDefault().post(new MessageBean(Integer.valueOf((String) map.get(key))));
                            break;
                        case "146":
                            EventBus.getDefault().post(new MultiMapSwitchBean((Boolean) map.get(key)));
                            break;
                        case "144":
                            EventBus.getDefault().post(new CustomPatternBean((Boolean) map.get(key)));
                            break;

                        case "122":
                            // This model reports faults as an Integer wrapped in FaultEvent, while
                            // the other tables post a FaultBean built from a string.
                            EventBus.getDefault().post(new FaultEvent((Integer) map.get(key)));
                            break;
                        case "147":
                            EventBus.getDefault().post(new SaveMapState((String) map.get(key)));
                            break;
                        case "137":
                            // Value must be a Boolean.
                            EventBus.getDefault().post(new AutomaticChargingBean((Boolean) map.get(key)));

                            break;
                    }

                }
            } else if (Constant.D500List.contains(pid)) {

                for (String key : map.keySet()) {
                    switch (key) {
                        // Lamp and movement-direction reports fall through to the same break and
                        // post no event.
                        case Command_D500.COMMAND_LAMP:
                        case Command_D500.COMMAND_MOVE_DIRECT:
                            break;

                        case Command_D500.COMMAND_WORK_STATUS:

                            EventBus.getDefault().post(new WorkStatusBean((String) map.get(key)));
                            break;
                        case Command_D500.COMMAND_CLEAN_MODE:
                            EventBus.getDefault().post(new CleanStatusBean((String) map.get(key)));
                            break;
                        case Command_D500.COMMAND_WATER_TEST:
                            // The (boolean) cast unboxes, so the value must be a non-null Boolean.
                            // This differs from the D900 and fallback tables, which pass a String
                            // to TestBean.
                            EventBus.getDefault().post(new TestBean((boolean) map.get(key)));
                            break;

                        case Command_D500.COMMAND_VOICE_ID:
                            EventBus.getDefault().post(new LanguagePackBean((String) map.get(key)));
                            break;
                        case Command_D500.COMMAND_VOLUME:
                            EventBus.getDefault().post(new VolumeBean((Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_FAN_MODE:
                            EventBus.getDefault().post(new FanStatusBean((String) map.get(key), suctionType));
                            break;
                        //耗材寿命
                        case Command_D500.COMMAND_MATERIAL_LIFE_BRUSH:
                            EventBus.getDefault().post(new ConsumableBean(1, 3, (Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_MATERIAL_LIFE_ROLLBRU:
                            EventBus.getDefault().post(new ConsumableBean(2, 3, (Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_MATERIAL_LIFE_HEPA:
                            EventBus.getDefault().post(new ConsumableBean(3, 3, (Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_MATERIAL_LIFE_SENSOR:
                            EventBus.getDefault().post(new ConsumableBean(4, 3, (Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_MATERIAL_LIFE_MOP:
                            EventBus.getDefault().post(new ConsumableBean(5, 3, (Integer) map.get(key)));
                            break;
                        //清洁面积
                        case Command_D500.COMMAND_CLEAN_AREA:
                            Log.i("Jim5", map.get(key) + ":" + key);
                            // The raw value is passed to CleanArea.cleanArea, so this branch does
                            // not convert or scale it here.
                            EventBus.getDefault().post(new CleanArea(CleanArea.cleanArea(map.get(key))));
                            break;
                        case Command_D500.COMMAND_FALUT:
                            EventBus.getDefault().post(new FaultBean(String.valueOf(map.get(key))));
                            break;
                        case Command_D500.COMMAND_CLEAN_TIME:
                            EventBus.getDefault().post(new CleanTime((Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_ELECTRICITY:
                            EventBus.getDefault().post(new ElectricityBean((Integer) map.get(key)));
                            break;
                        case Command_D500.COMMAND_DISTURB_INFO:
                            EventBus.getDefault().post(new ESeriesDisturbInfoBean((String) map.get(key)));
                            break;
                        //免打扰开关
                        case Command_D500.COMMAND_DISTURB_SWITCH:
                            EventBus.getDefault().post(new ESeriesDisturbSwitchBean((Boolean) map.get(key)));
                            break;
                        case Command_D500.COMMAND_CLEAN_SWITCH:
                            EventBus.getDefault().post(new CleanSwtichBean(map.get(key)));
                            break;
                        //水量
                        case Command_D500.COMMAND_WATER_MODE:
                            EventBus.getDefault().post(new WaterStatusBean((String) map.get(key)));
                            break;
                        // RECHARGE_CHOOSE, DUST_NUMBER and CARPET_BOOST (dps chosen in Constant.initD500Map)
                        case "124":
                        case "125":
                            // Key "124" selects the recharge-choose type and "125" the dust-number
                            // type. The number goes through String.valueOf first, so both 3 and
                            // "3" give 3.
                            EventBus.getDefault().post(new RechargeChooseBean().setType(key.equals("124") ? RechargeChooseBean.COMMAND_RECHARGE_CHOOSE : RechargeChooseBean.COMMAND_DUST_NUMBER)
                                    .setNumber(Integer.valueOf(String.valueOf(map.get(key)))));
                            break;
                        case "126":
                            // The setters chain, so the bean is built and posted in one
                            // expression.
                            EventBus.getDefault().post(new CarpetBoostBean().setOpen((Boolean) map.get(key)));
                            break;
                    }
                }
            } else {
                // Fallback table for any pid not in the four lists above.
                for (String key : map.keySet()) {
                    switch (key) {
                        // Keys "1" and "105" are kept in dps only.
                        case "1":
                        case "105":
                            break;
                        case "121":
                            EventBus.getDefault().post(new TestBean((String) map.get(key)));
                            break;
                        case "112":
                            // Here the switch value is cast to String, so a non-String value
                            // throws and ends the loop.
                            EventBus.getDefault().post(new CleanSwtichBean((String) map.get(key)));
                            break;
                        case "101":

                            EventBus.getDefault().post(new WorkStatusBean((String) map.get(key)));
                            break;
                        case "102":
                            EventBus.getDefault().post(new CleanStatusBean((String) map.get(key)));
                            break;
                        case "104":
                            EventBus.getDefault().post(new FanStatusBean((String) map.get(key), suctionType));
                            break;
                        case "109":
                            // Consumable slots 1 to 3 come from keys 109, 110 and 111, tagged 3.
                            EventBus.getDefault().post(new ConsumableBean(1, 3, (Integer) map.get(key)));
                            break;
                        case "110":
                            LogUtil.e("COMMAND_MATERIAL_LIFE_ROLLBRU", "" + map.get(key));
                            EventBus.getDefault().post(new ConsumableBean(2, 3, (Integer) map.get(key)));
                            break;
                        case "111":
                            EventBus.getDefault().post(new ConsumableBean(3, 3, (Integer) map.get(key)));
                            break;
                        case "14":
                            // Scaled by 10 as in the D900 table, but read from key "14".
                            EventBus.getDefault().post(new CleanArea(Float.parseFloat(String.valueOf(map.get(key))) / 10));
                            break;
                        case "17":
                            EventBus.getDefault().post(new FaultBean(String.valueOf(map.get(key))));
                            break;
                        case "107":
                            EventBus.getDefault().post(new CleanTime((Integer) map.get(key)));
                            break;
                        case "108":
                            EventBus.getDefault().post(new ElectricityBean((Integer) map.get(key)));
                            break;
                    }
                }
            }

        } catch (Exception e) {
            // Failures are only printed. The caller receives no result or signal, and there is no
            // rollback of dps entries or events already posted.
            e.printStackTrace();
        }
    }

    /**
     * 发送控制指令
     */
    public static void pushCommand(BaseActivity activity, ITuyaDevice mDevice, HashMap<String, Object> map) {
        // The map becomes a JSON object keyed by dp id, for example {"101":true}. The log runs
        // before the null check, so a send skipped for a null device is still logged.
        Log.e("Jim", "----" + JSONObject.toJSONString(map));
        if (mDevice == null) {
            return;
        }
        // publishDps is asynchronous and this method returns at once. Both callbacks only log, so
        // the caller never learns whether the command succeeded.
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
            }
        });
    }

    /**
     * LinkedHashMap is a subclass of HashMap, so a LinkedHashMap argument resolves to this
     * overload. fastjson writes the entries in the map's iteration order, so the dps appear in the
     * JSON in insertion order.
     */
    public static void pushCommand(BaseActivity activity, ITuyaDevice mDevice, LinkedHashMap<String, Object> map) {
        Log.e("Jim", "----" + JSONObject.toJSONString(map));
        if (mDevice == null) {
            return;
        }
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
            }
        });
    }

    /**
     * Takes any Map and no activity. Otherwise it behaves like the first pushCommand: a null
     * device is logged and skipped, and the outcome is only logged.
     */
    public static void pushCommandDp(ITuyaDevice mDevice, Map<String, Object> map) {
        Log.e("Jim", "----" + JSONObject.toJSONString(map));
        if (mDevice == null) {
            return;
        }
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
            }
        });
    }

    /**
     * A null device returns before publishing, so neither listener method runs. On failure the
     * listener gets the code and message joined with no separator: code "E1" with message "busy"
     * gives "E1busy".
     */
    public static void pushCommandDp(ITuyaDevice mDevice, Map<String, Object> map, CommandListener listener) {
        Log.e("Jim", "----" + JSONObject.toJSONString(map));
        if (mDevice == null) {
            return;
        }
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);
                listener.onFail(code + error);
            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
                listener.onSuccess();
            }
        });
    }

    /**
     * Requires a non-null mDevice and listener, since neither is checked before use. Unlike
     * pushCommandDp, onFail here receives only the error message, not the code.
     */
    public static void pushCommand(BaseActivity activity, ITuyaDevice mDevice, HashMap<String, Object> map, CommandListener listener) {

        Log.e("Jim", "----" + JSONObject.toJSONString(map));

        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);
                listener.onFail(error);
            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
                listener.onSuccess();
            }
        });
    }

    /**
     * Requires a non-null mDevice. The outcome is only logged.
     */
    public static void pushCommand(ITuyaDevice mDevice, HashMap<String, Object> map) {


        Log.e("Jim", "----" + JSONObject.toJSONString(map));
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);

            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
            }
        });
    }

    public static void pushCommand(BaseActivity activity, ITuyaDevice mDevice, HashMap<String, Object> map, int suctionType) {
        Log.e("Jim", "----" + JSONObject.toJSONString(map));
        // The suction type is stored before publishing and whether or not the send succeeds.
        // parseCommand attaches it to the next fan-mode event, for example FanStatusBean(mode, 2)
        // after a call with 2.
        CommandUtils.suctionType = suctionType;
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.e("Jim", "控制成功---");
            }
        });
    }

    /**
     * Sends without logging the payload first. Success is reported to the user only through a
     * toast on the given activity; failure is only logged.
     */
    public static void resetConsumable(BaseActivity activity, ITuyaDevice mDevice, HashMap<String, Object> map) {
        mDevice.publishDps(JSONObject.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Log.e("Jim", "控制失败---" + code + "----" + error);

            }

            @Override
            public void onSuccess() {
                activity.showOneToast(R.string.reset_success);
            }
        });
    }

    /**
     * 打开清扫开关
     */
    public static void pushCleanSwtichOpen(BaseActivity activity, ITuyaDevice mDevice) {
        HashMap<String, Object> params = new HashMap<>();
        // Builds a one-entry map: the dp id of the CLEAN_SWITCH_ON entry as key and its
        // getMethod() value as the payload. The entry is looked up twice, so a missing entry
        // throws NullPointerException to the caller.
        params.put(Constant.commandMap.get("CLEAN_SWITCH_ON").getDp(), Constant.commandMap.get("CLEAN_SWITCH_ON").getMethod());
        pushCommand(activity, mDevice, params);
    }

    /**
     * 关闭清扫开关
     */
    public static void pushCleanSwtichOff(BaseActivity activity, ITuyaDevice mDevice) {
        HashMap<String, Object> params = new HashMap<>();
        // Same pattern as pushCleanSwtichOpen, using the CLEAN_SWITCH_OFF entry.
        params.put(Constant.commandMap.get("CLEAN_SWITCH_OFF").getDp(), Constant.commandMap.get("CLEAN_SWITCH_OFF").getMethod());
        pushCommand(activity, mDevice, params);
    }

    /**
     * 获取扫地机状态
     */
    public static void sendDpList(ITuyaDevice mDevice, String... strings) {
        Log.i("sendDpList", "获取状态成功:" + strings);
        // A null device is skipped after the log line.
        if (mDevice == null) {
            return;
        }
        // Asks the device to report the listed dps. The callback only acknowledges the request and
        // logs it; the values themselves are not returned by this method, and errors are ignored.
        mDevice.getDpList(Arrays.asList(strings), new IResultCallback() {
            @Override
            public void onSuccess() {

                Log.i("sendDpList", "获取状态成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });

    }

    public static void sendDpList(ITuyaDevice device, List<String> list) {
        // List form of sendDpList. It requires a non-null device, which is not checked here.
        device.getDpList(list, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.i("sendDpList", "获取状态成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 遥控前进后退
     */
    public static void move(Object o, BaseActivity activity, ITuyaDevice mDevice) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the dp id of the FOWARD entry is used; the caller supplies the value in o. The same
        // pattern is used by the senders below, each with its own commandMap entry.
        params.put(Constant.commandMap.get("FOWARD").getDp(), o);
        pushCommand(activity, mDevice, params);
    }

    /**
     * 遥控前进后退
     */
    public static void move(Object o, BaseActivity activity, ITuyaDevice mDevice, CommandListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(Constant.commandMap.get("FOWARD").getDp(), o);
        // Sends through pushCommandDp, so a null device is skipped and a failure reaches the
        // listener as code plus message.
        pushCommandDp(mDevice, params, listener);
    }

    /**
     * 选择风机模式
     */
    public static void selectWindPower(Object o, BaseActivity activity, ITuyaDevice mDevice) {

        HashMap<String, Object> params = new HashMap<>();
        // The FAN_MAX entry provides only the dp id, so any fan mode passed in o is sent. Unlike
        // pushCommand with an int, this does not update suctionType.
        params.put(Constant.commandMap.get("FAN_MAX").getDp(), o);
        pushCommand(activity, mDevice, params);
    }

    /**
     * 选择水量模式
     */
    public static void selectWater(Object o, BaseActivity activity, ITuyaDevice mDevice) {

        HashMap<String, Object> params = new HashMap<>();
        // The WATER_NORNAL entry provides only the dp id; the water level comes from o.
        params.put(Constant.commandMap.get("WATER_NORNAL").getDp(), o);
        pushCommand(activity, mDevice, params);
    }

    /**
     * 开始清洗
     */
    public static void startClean(Object o, BaseActivity activity, ITuyaDevice mDevice) {

        HashMap<String, Object> params = new HashMap<>();
        // The CLEAN_WALL entry provides only the dp id; the value sent is o.
        params.put(Constant.commandMap.get("CLEAN_WALL").getDp(), o);
        pushCommand(activity, mDevice, params);
    }

    /**
     * 设置增强状态
     */
    public static void setPressureState(Object o, BaseActivity activity, ITuyaDevice mDevice) {
        HashMap<String, Object> params = new HashMap<>();
        // The PRESSURE_STATE_OPEN entry provides only the dp id, so o can turn the state on or
        // off.
        params.put(Constant.commandMap.get("PRESSURE_STATE_OPEN").getDp(), o);
        pushCommand(activity, mDevice, params);
    }

    /**
     * 校准时间
     */
    public static void setTime(int time, BaseActivity activity, ITuyaDevice mDevice) {

        HashMap<String, Object> params = new HashMap<>();
        // The int is autoboxed and serialized as a JSON number under the TIME_SET dp id.
        params.put(Constant.commandMap.get("TIME_SET").getDp(), time);
        pushCommand(activity, mDevice, params);
    }

    /**
     * 返回故障文字内容
     */
    public static String getMsgByFault(Context context, String code) {
        String msg;
        // Codes are matched against the Command_D500 constants whatever the current model is. Any
        // code not listed returns fault_none, and a null code throws NullPointerException from the
        // String switch, which is not caught.
        switch (code) {
            case Command_D500.FAULT_CLIFF:
                msg = context.getResources().getString(R.string.fault_cliff);
                break;
            case Command_D500.FAULT_IMP:
                msg = context.getResources().getString(R.string.fault_imp);
                break;
            case Command_D500.FAULT_WHL:
                msg = context.getResources().getString(R.string.fault_whl);

                break;
            case Command_D500.FAULT_BRUSH:
                msg = context.getResources().getString(R.string.fault_brush);
                break;
            case Command_D500.FAULT_FAN:
                msg = context.getResources().getString(R.string.fault_fan);
                break;
            case Command_D500.FAULT_ROLLBRUSH:
                msg = context.getResources().getString(R.string.fault_rollbrush);
                break;
            case Command_D500.FAULT_LOWPOWER:
                msg = context.getResources().getString(R.string.fault_lowpower);
                break;
            case Command_D500.FAULT_GIVEUP:
                msg = context.getResources().getString(R.string.fault_giveup);
                break;
            case Command_D500.FAULT_BOX_ERROR:
                msg = context.getResources().getString(R.string.fault_box_error);
                break;
            case Command_D500.FAULT_NONE_DUST_BOX:
                msg = context.getResources().getString(R.string.fault_box_out);
                break;
            case Command_D500.FAULT_MAGNETIC:
                msg = context.getResources().getString(R.string.fault_magnetic);
                break;
            case Command_D500.FAULT_BOX_FULL:
                msg = context.getResources().getString(R.string.fault_box_full);
                break;
            case Command_D500.FAULT_PRECIPITATION_ANOMALIES:
                msg = context.getResources().getString(R.string.fault_precipitation_anomalies);
                break;
            case Command_D500.FAULT_BOX_NOT_INSTALLED:
                msg = context.getResources().getString(R.string.fault_box_not_installed);
                break;
            case Command_D500.FAULT_FROM_GROUND:
                msg = context.getResources().getString(R.string.fault_from_ground);
                break;
            default:
                msg = context.getResources().getString(R.string.fault_none);
                break;
        }
        return msg;
    }

    //返回清扫模式
    public static String getCleanModeName(Context context, String str) {
        try {
            // The model is chosen from the static Constant.curPid, not from a parameter, so curPid
            // must be set before this is called.
            Map map = JSON.parseObject(str, HashMap.class);
            String clean_mode;
            if (Constant.D900List.contains(Constant.curPid) || Constant.D200List.contains(Constant.curPid)) {
                // D900 and D200 report the mode under key "3" with plain values, mop included. An
                // unknown value falls back to the auto label.
                switch ((String) (map.get("3"))) {
                    case "smart":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_auto);
                        break;
                    case "random":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_random);
                        break;
                    case "wall_follow":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_wall);
                        break;
                    case "spiral":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_spot);
                        break;
                    case "mop":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_mop);
                        break;

                    default:
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_auto);
                        break;
                }
            } else {
                // The values of the other models carry a "clean_" prefix and have no mop mode.
                switch ((String) map.get("102")) {
                    case "clean_auto":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_auto);
                        break;
                    case "clean_random":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_random);
                        break;
                    case "clean_wall":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_wall);
                        break;
                    case "clean_spot":
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_spot);
                        break;
                    default:
                        clean_mode = context.getResources().getString(R.string.ctrl_clean_auto);
                        break;
                }
            }
            return clean_mode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as bad JSON, a missing mode key (a null switch value) or a non-String
        // value, ends up here and returns an empty string.
        return "";
    }
}
