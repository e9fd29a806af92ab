package com.ls.conga1990.bean;

/**
 * D800 save-map state report (dp 147).
 */
public class SaveMapState {

    private String state;

    public SaveMapState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
