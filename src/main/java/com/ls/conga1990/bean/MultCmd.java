/*
 * Wraps any number of command objects into one message with infoType 30000, a timestamp taken at
 * construction, userId "0" and a fixed sn.
 */
package com.ls.conga1990.bean;

import java.util.ArrayList;

public class MultCmd {

    public DInfo dInfo;
    public Data data;
    public int infoType = 30000;

    {
        dInfo = new DInfo();
        data = new Data();
    }

    /**
     * The instance initializer runs before this body, so dInfo and data already exist; commands
     * are added in argument order, and with no arguments cmds stays empty.
     */
    public MultCmd(Object... cmd) {
        dInfo.ts = String.valueOf(System.currentTimeMillis());
        dInfo.userId = "0";
        for (int i = 0; i < cmd.length; i++) {
            data.cmds.add(cmd[i]);
        }
    }

    public class DInfo {
        public String ts;
        public String userId;
    }

    public class Data {
        public String sn = "bf27edc25813183c7cmjty";
        public String userId = "0";
        public ArrayList<Object> cmds = new ArrayList<>();
    }

}
