/*
 * Carries an isFinishLogin flag that is true unless the boolean constructor sets it to false.
 */
package com.ls.conga1990.bean;

public class FinishActivityBean {
    public boolean isFinishLogin = true;

    public FinishActivityBean() {
        isFinishLogin = true;
    }

    public FinishActivityBean(boolean isFinishLogin) {
        this.isFinishLogin = isFinishLogin;
    }
}
