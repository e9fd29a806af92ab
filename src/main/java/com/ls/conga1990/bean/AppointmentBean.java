package com.ls.conga1990.bean;

import java.util.List;

/**
 * D800 appointment list reply (infoType 21001/21002 on dp 127), parsed by Gson.
 */
public class AppointmentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ValueBean> value;

        public List<ValueBean> getValue() {
            return value;
        }

        public static class ValueBean {
            /** Room tags the appointment cleans. */
            private List<String> segmentTagIds;
            private int mapid;

            public List<String> getSegmentTagIds() {
                return segmentTagIds;
            }

            public int getMapid() {
                return mapid;
            }
        }
    }
}
