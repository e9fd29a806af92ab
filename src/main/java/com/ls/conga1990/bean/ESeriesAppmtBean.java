/*
 * Describes one scheduled appointment for a device: a time, a repeat value, an on/off int and a
 * JSON string of data-point values. getDpsMap parses that JSON string into a fresh map on every
 * call, replacing whatever setDpsMap stored. The water pump, fan level and clean model getters
 * fill their fields on first request from that map, using the dp keys Constant.commandMap holds
 * under WATER_NORNAL, FAN_SMALL and CLEAN_AUTO. getValues serializes the parsed map again, so its
 * output follows mValue.
 */
package com.ls.conga1990.bean;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ESeriesAppmtBean implements Serializable {

    public static final int CLOSE = 0;
    public static final int OPEN = 1;
    private String time;
    private String mValue;
    private String waterPump;
    private String fanLevel;
    private String clearModel;
    private Map<String, Object> dpsMap;
    long timeId;
    String devId;
    String loops;
    int isOpen;
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    public void setDpsMap(Map<String, Object> stringObjectMap) {
        this.dpsMap = stringObjectMap;
    }

    public String getWaterPump() {
        // The result is cached only if it is non-null; a missing key leaves the field null, so the
        // lookup and the JSON parse run again on the next call.
        if(waterPump == null) {
            waterPump = (String)getDpsMap().get(Constant.commandMap.get("WATER_NORNAL").getDp());
        }
        return waterPump;
    }

    public void setWaterPump(String waterPump) {
        this.waterPump = waterPump;
    }

    public String getFanLevel() {
        if(fanLevel == null) {
            fanLevel = (String)getDpsMap().get(Constant.commandMap.get("FAN_SMALL").getDp());
        }
        return fanLevel;
    }

    public String getClearModel() {
        if(clearModel == null) {
            clearModel = (String)getDpsMap().get(Constant.commandMap.get("CLEAN_AUTO").getDp());
        }
        return clearModel;
    }

    public void setFanLevel(String fanLevel) {
        this.fanLevel = fanLevel;
    }

    public Map<String,Object> getDpsMap() {
        // With no value string an empty map is returned, so the dp-based getters above return null
        // instead of parsing anything.
        if(mValue == null) {
            dpsMap = new HashMap<>();
        } else {
            dpsMap = JSON.parseObject(mValue);
        }
        return dpsMap;
    }

    public long getTimeId() {
        return timeId;
    }

    public void setTimeId(long timeId) {
        this.timeId = timeId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * Because getDpsMap rebuilds from mValue, a map given to setDpsMap never reaches this output.
     */
    public String getValues() {
        return JSON.toJSONString(getDpsMap());
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
