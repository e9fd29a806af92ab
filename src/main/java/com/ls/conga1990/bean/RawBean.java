/*
 * Holds one raw data string that is given at construction.
 */
package com.ls.conga1990.bean;

public class RawBean {
    private String data;

    public RawBean(String data){
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
