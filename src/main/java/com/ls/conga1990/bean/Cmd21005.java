/*
 * Payload for command 21005. All values are fixed, including the mode string "reAppointClean", and
 * only the timestamp changes, taken at creation.
 */
package com.ls.conga1990.bean;

public class Cmd21005 {
    public int connectionType = 0;
    public int infoType = 21005;
    public DInfo dInfo = new DInfo();
    public Data data = new Data();

    public class Data {
        public String userId = "0";
        public String sn = "bf27edc25813183c7cmjty";
        public String mode = "reAppointClean";
    }

    public class DInfo {
        public String userId = "0";
        public String ts = String.valueOf(System.currentTimeMillis());
    }
}
