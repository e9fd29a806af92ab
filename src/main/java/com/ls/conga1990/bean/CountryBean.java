/*
 * Holds one row of the country table: the ISO code, the dial code, and the country name in Chinese
 * and in English.
 */
package com.ls.conga1990.bean;

/**
 * One entry of raw/country_code (parsed by fastjson).
 */
public class CountryBean {

    /** ISO country, e.g. "CN". */
    private String ab;
    /** Dial code, e.g. 86. */
    private int country_code;
    private String country_name_cn;
    private String country_name_en;

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    /**
     * The accessor names keep the underscored JSON keys, so fastjson binds each key to the
     * property of the same name.
     */
    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name_cn() {
        return country_name_cn;
    }

    public void setCountry_name_cn(String country_name_cn) {
        this.country_name_cn = country_name_cn;
    }

    public String getCountry_name_en() {
        return country_name_en;
    }

    public void setCountry_name_en(String country_name_en) {
        this.country_name_en = country_name_en;
    }
}
