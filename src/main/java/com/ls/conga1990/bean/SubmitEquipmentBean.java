package com.ls.conga1990.bean;

/**
 * Reply of the maker's user-device endpoint (Gson); code "A000" means success.
 */
public class SubmitEquipmentBean {

    private String code;

    public String getCode() {
        return code;
    }
}
