/*
 * Holds one int pressure value that is set by the constructor.
 */
package com.ls.conga1990.bean;

public class PressureBean {

    private int pressure;

    public PressureBean(int pressure) {
        this.pressure = pressure;
    }

    public int getPressure() {
        return pressure;
    }


}
