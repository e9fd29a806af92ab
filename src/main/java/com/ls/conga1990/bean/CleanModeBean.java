package com.ls.conga1990.bean;

public class CleanModeBean {
    /**
     * 清洁模式
     * clean_auto  自动
     * clean_wall  沿边
     * clean_sroom 定点
     * clean_spot  局部
     */
    String mode;

    public String getMode() {
        return mode;
    }

    /**
     * Stores the string as given; nothing checks it against the modes listed above.
     */
    public CleanModeBean(String mode) {
        this.mode = mode;
    }
}
