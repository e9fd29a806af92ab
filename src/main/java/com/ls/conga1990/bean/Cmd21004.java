/*
 * Payload for command 21004 with no parameters. Only the timestamp varies, and it is taken when
 * the object is created.
 */
package com.ls.conga1990.bean;

/**
 * 地图数据，uam
 */
public class Cmd21004 {
    public int infoType = 21004;
    public int connectionType = 0;
    public Data data = new Data();
    public DInfo dInfo = new DInfo();

    public class DInfo {
        public String userId = "0";
        public String ts = String.valueOf(System.currentTimeMillis());
    }

    public class Data {
        public String userId = "0";
    }
}
