/*
 * Payload that reuses infoType 21003 and adds an autoAreaValue list next to the value list. The
 * lists are wildcard-typed, so any element type is accepted.
 */
package com.ls.conga1990.bean;

import java.util.ArrayList;

public class CmdCustomPattern {
    public int infoType = 21003;
    public int connectionType = 0;
    public Data data = new Data();
    public DInfo dInfo = new DInfo();

    /**
     * The second argument is autoAreaValue and the third is value, the reverse of the order in
     * which the fields are declared, so callers must not swap them.
     */
    public CmdCustomPattern(int mapId  , ArrayList<?> autoAreaValue , ArrayList<?> value) {
        data.mapId = mapId;
        data.value = value;
        data.autoAreaValue = autoAreaValue;
    }

    public class DInfo {
        public String userId = "0";
        public String ts = String.valueOf(System.currentTimeMillis());
    }

    public class Data {
        public String userId = "0";
        public String sn = "bf27edc25813183c7cmjty";
        public int mapId;
        public ArrayList<?> value = new ArrayList<>();
        public ArrayList<?> autoAreaValue = new ArrayList<>();
    }
}
