/*
 * Holds a split operation on one map area; setArea fills the inner Extra with two integer lists
 * and a pixel value.
 */
package com.ls.conga1990.bean;

import java.util.List;

public class CmdSplit {

    public String operate = "split";

    public int mapId;

    public int autoAreaId;

    public Extra extra = new Extra();

    /**
     * Stores the given lists by reference, so later changes to them show up in this command.
     */
    public void setArea(List<Integer> p1, List<Integer> p2 ,int pixel) {
        extra.p1 = p1;
        extra.p2 = p2;
        extra.pixel = pixel;
    }

    public class Extra {

        public List<Integer> p1 ;

        public List<Integer> p2 ;

        public int pixel ;

    }

}
