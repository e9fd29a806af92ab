/*
 * Holds one charge-mode string given at construction, with no setter afterwards.
 */
package com.ls.conga1990.bean;

public class FindChargeModeBean {

    String mode;

    public FindChargeModeBean(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

}
