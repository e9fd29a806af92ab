/*
 * Builds the payload for command 21011. The constructor fills in a timestamp and a user id of "0",
 * and the caller supplies only the start position.
 */
package com.ls.conga1990.bean;

/**
 * 数据点command 21011
 * <p>
 * mask 固定为 0
 */
public class CleanBean {
    public DInfo dInfo = new DInfo();
    public Data data = new Data();
    public int infoType = 21011;

    /**
     * @param startPos 起始位置
     */
    public CleanBean(int startPos) {
        // The timestamp is taken once, at construction, so sending the same instance again repeats
        // the old time.
        dInfo.ts = String.valueOf(System.currentTimeMillis());
        dInfo.userId = "0";
        data.mask = 0;
        data.startPos = startPos;
    }

    public class DInfo {
        public String userId;
        public String ts;
    }

    public class Data {
        public int mask;
        public int startPos;
    }
}
