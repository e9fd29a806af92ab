/*
 * Holds one int type value, given at construction and read through getType.
 */
package com.ls.conga1990.bean;

public class DustCollectionBean {

    public int getType() {
        return type;
    }

    public DustCollectionBean(int type) {
        this.type = type;
    }

    public int type;

}
