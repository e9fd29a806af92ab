/*
 * Builds a download-and-apply command message with a fixed infoType, a caller-supplied Data
 * payload and a DInfo created alongside it.
 */
package com.ls.conga1990.bean;

public class CmdLanguagePack {

    public int infoType = 21027;
    public Data data;
    public DInfo dInfo;

    public CmdLanguagePack(Data data) {
        this.data = data;
        dInfo = new DInfo();
    }

    public class DInfo {
        public String userId = "0";
        /**
         * The timestamp is taken when DInfo is created, which happens inside the CmdLanguagePack
         * constructor, and is stored as epoch milliseconds in string form.
         */
        public String ts = String.valueOf(System.currentTimeMillis());
    }

    public static class Data {
        public String cmd = "downloadAndApply";
        public String id;
        public String downUrl;
        public String md5sum;
        public double size = 0.0;
    }

}
