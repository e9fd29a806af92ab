package com.ls.conga1990.bean;

/**
 * Whether the mop / water tank is fitted. D500 reports a boolean, the other tables a string.
 */
public class TestBean {

    private boolean contains;

    public TestBean(String value) {
        this.contains = "1".equals(value) || Boolean.parseBoolean(value);
    }

    public TestBean(boolean contains) {
        this.contains = contains;
    }

    public boolean isContains() {
        return contains;
    }
}
