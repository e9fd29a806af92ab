package com.ls.conga1990.bean;

/**
 * D800 wall (edge) cleaning switch report (dp 143), like DepthCleanSwtichBean.
 */
public class WallCleanSwtichBean {

    private Object status;

    public WallCleanSwtichBean(Object status) {
        this.status = status;
    }

    public Object getStatus() {
        return status;
    }
}
