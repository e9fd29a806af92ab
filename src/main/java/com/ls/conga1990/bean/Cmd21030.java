/*
 * Payload for command 21030 that wraps any data object together with a creation timestamp. Unlike
 * the other commands here, it has no connectionType field.
 */
package com.ls.conga1990.bean;

//参考命令
public class Cmd21030 {
    public int infoType = 21030;
    public DInfo dInfo = new DInfo();
    public Object data;

    public Cmd21030(Object data) {
        this.data = data;
    }

    public class DInfo {
        public String userId = "0";
        public String ts = String.valueOf(System.currentTimeMillis());
    }
}
