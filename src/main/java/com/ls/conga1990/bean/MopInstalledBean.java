/*
 * Holds one mop-installed flag that is set only by the constructor.
 */
package com.ls.conga1990.bean;

public class MopInstalledBean {

    private boolean isInstalled;


    public MopInstalledBean(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    public boolean isInstalled(){
        return isInstalled;
    }

}
