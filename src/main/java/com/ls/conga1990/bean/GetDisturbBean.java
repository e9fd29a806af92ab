/*
 * Builds the appointment query request. It carries infoType, a data part with the user id, and a
 * dInfo part with a ts value and the user id again. It has only setters, because it is only
 * written out to JSON.
 */
package com.ls.conga1990.bean;

/**
 * D800 appointment query (infoType 21002), sent as Gson JSON on dp 127.
 */
public class GetDisturbBean {

    private int infoType;
    private DataBean data;
    /**
     * Gson names JSON keys after the fields by default, so this key goes out as dInfo.
     */
    private DInfoBean dInfo;

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDInfo(DInfoBean dInfo) {
        this.dInfo = dInfo;
    }

    public static class DataBean {
        private String userId;

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class DInfoBean {
        private long ts;
        private String userId;

        public void setTs(long ts) {
            this.ts = ts;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
