/*
 * Plain data shape for a laser map message: an infoType plus a DataBean with map width and height,
 * origin x_min and y_min, resolution, a map string with base64 and lz4 length fields, nested
 * integer lists in posArray, a charger handle position and a list of named auto areas. Both nested
 * classes are static and Serializable, so a whole instance can be serialized together.
 */
package com.ls.conga1990.bean;

import java.io.Serializable;
import java.util.List;

public class LaserMapBean implements Serializable {

    public int infoType;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int mapID;
        public String fileId;
        public int start;
        public int end;
        public long time;
        public int cleanTime;
        public int sweep;
        public int width;
        public int height;
        public double x_min;
        public double y_min;
        public double resolution;
        public int bucketId;
        public int pathId;
        public int autoAreaId;
        public String chargeHandleState;
        public int chargeHandlePhi;
        public int base64_len;
        public int mapId;
        public int lz4_len;
        public String map;
        public List<List<Integer>> posArray;
        public List<Integer> chargeHandlePos;
        public List<AutoAreaValue> autoAreaValue;
        public List<?> area;
    }

    public static class AutoAreaValue implements Serializable {

        public int id;
        public String name;
    }
}
