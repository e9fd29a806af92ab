/*
 * Holds a display name and a drawable id; it has only getters.
 */
package com.ls.conga1990.bean;

public class MoreBean {

    private String name;
    /** Drawable resource id. */
    private int img;

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
