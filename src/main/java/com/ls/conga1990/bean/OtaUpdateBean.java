/*
 * Holds no fields; an instance carries meaning only through its type.
 */
package com.ls.conga1990.bean;

public class OtaUpdateBean {

    public OtaUpdateBean() {
    }

}
