/*
 * Payload for command 21003, carrying a map id and a list of values. The timestamp and the fixed
 * user and sn fields are filled in when the object is created.
 */
package com.ls.conga1990.bean;

import java.util.ArrayList;

/**
 * 地图指令
 */
public class Cmd21003 {
    public int infoType = 21003;
    public int connectionType = 0;
    public Data data = new Data();
    public DInfo dInfo = new DInfo();

    /**
     * The given list is stored as passed, so a null argument replaces the default empty list with
     * null.
     */
    public Cmd21003(int mapId, ArrayList<Object> value) {
        data.mapId = mapId;
        data.value = value;
    }

    /**
     * These are inner, non-static classes, so every DInfo and Data instance keeps a reference to
     * its enclosing command.
     */
    public class DInfo {
        public String userId = "0";
        public String ts = String.valueOf(System.currentTimeMillis());
    }

    public class Data {
        public String userId = "0";
        public String sn = "bf27edc25813183c7cmjty";
        public int mapId;
        public ArrayList<Object> value = new ArrayList<>();
    }
}
