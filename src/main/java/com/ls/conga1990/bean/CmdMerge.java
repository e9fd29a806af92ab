/*
 * Holds a merge operation on one map area, with its two pixel values set together through setArea
 * into the inner Extra.
 */
package com.ls.conga1990.bean;

public class CmdMerge {

    public String operate = "merge";

    public int mapId;

    public int autoAreaId;

    public Extra extra = new Extra();

    /**
     * Takes pixel2 first and pixel1 second, the reverse of the order the fields are declared in.
     */
    public void setArea(int pixel2, int pixel1) {
        extra.pixel2 = pixel2;
        extra.pixel1 = pixel1;
    }

    public class Extra {

        public int pixel1 ;

        public int pixel2 ;

    }

}
