/*
 * Holds the parsed room list of a laser map, nested as data, then autoAreaValue, then entries of
 * id, name and tag. It has only getters, so the private fields are filled by the JSON parser.
 */
package com.ls.conga1990.bean;

import java.util.List;

/**
 * Rooms of a laser map: {"data":{"autoAreaValue":[{"id":1,"name":"…","tag":"…"}]}}.
 */
public class RoomBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This stays null when the reply has no autoAreaValue key, so callers must check it before
         * looping.
         */
        private List<AutoAreaValueBean> autoAreaValue;

        public List<AutoAreaValueBean> getAutoAreaValue() {
            return autoAreaValue;
        }

        public static class AutoAreaValueBean {
            private int id;
            private String name;
            private String tag;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
