package com.ls.conga1990.bean;

/**
 * A consumable's reported life. type: 1 side brush, 2 main brush, 3 filter, 4 sensor, 5 mop.
 * status 1 means life is the time used in seconds (D800); otherwise it is a percentage.
 */
public class ConsumableBean {

    private int type;
    private int status;
    private int life;

    public ConsumableBean(int type, int status, int life) {
        this.type = type;
        this.status = status;
        this.life = life;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getLife() {
        return life;
    }
}
