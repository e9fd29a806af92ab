/*
 * Payload for command 21023. It targets either a whole map or a chosen list of segment ids on that
 * map, and the constructor used decides which.
 */
package com.ls.conga1990.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 遥控器 ： 快速清洁
 */
public class Cmd21023 {
    public int infoType = 21023;
    public Data data;

    /**
     * Gives extraAreas a new empty list and keeps the default empty segmentId, so only the map id
     * is sent.
     */
    public Cmd21023(int mapId) {
        data = new Data();
        data.mapId = mapId;
        data.extraAreas = new ArrayList<>();
    }

    /**
     * Stores the caller's segment list as passed; extraAreas keeps its default empty list.
     */
    public Cmd21023(int mapId, List<Integer> segmentId) {
        data = new Data();
        data.mapId = mapId;
        data.segmentId = segmentId;
    }

    public class Data {
        public String userId = "0";
        public String sn = "bf27edc25813183c7cmjty";
        public int[] cleanId = {-2};
        public List<Object> extraAreas = new ArrayList<>();
        public int mapId;
        public List<Integer> segmentId = new ArrayList<>();
    }
}
