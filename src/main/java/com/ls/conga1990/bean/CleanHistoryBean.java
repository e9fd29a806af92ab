/*
 * Holds the rows of a clean-history reply. Each row has its dp reports as raw strings, a uuid and
 * the gmtCreate time. The classes have plain getters and setters and no logic of their own.
 */
package com.ls.conga1990.bean;

import java.util.List;

/**
 * Reply of m.smart.scale.history.get.list: the robot's clean records.
 */
public class CleanHistoryBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * The dps strings are kept as received, so callers must parse each entry's key and value
     * themselves.
     */
    public static class DatasBean {
        /** Each entry is a dp report such as {"15":"…digits"}. */
        private List<String> dps;
        private String uuid;
        private long gmtCreate;

        public List<String> getDps() {
            return dps;
        }

        public void setDps(List<String> dps) {
            this.dps = dps;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}
