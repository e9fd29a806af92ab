/*
 * Holds one int electricity reading, set by the constructor and read through getElectricity.
 */
package com.ls.conga1990.bean;

public class ElectricityBean {

    private int electricity;

    public ElectricityBean(int electricity) {
        this.electricity = electricity;
    }

    public int getElectricity() {
        return electricity;
    }


}
