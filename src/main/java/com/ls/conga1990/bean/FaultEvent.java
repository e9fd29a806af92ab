/*
 * Holds one int fault code that is set at construction and can be replaced later.
 */
package com.ls.conga1990.bean;

public class FaultEvent {

    int fault;

    public FaultEvent(int fault) {
        this.fault = fault;
    }

    public int getFault() {
        return fault;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }
}
