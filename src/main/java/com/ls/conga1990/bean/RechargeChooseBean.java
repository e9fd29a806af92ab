/*
 * Holds a number and a type, with two int constants; the setters return this so calls can chain,
 * as in new RechargeChooseBean().setType(COMMAND_DUST_NUMBER).setNumber(3).
 */
package com.ls.conga1990.bean;

public class RechargeChooseBean {
    public final static int COMMAND_RECHARGE_CHOOSE = 0;
    public final static int COMMAND_DUST_NUMBER = 1;
    private int number;
    private int type;
    public int getNumber() {
        return number;
    }

    public RechargeChooseBean setNumber(int number) {
        this.number = number;
        return this;
    }

    public int getType() {
        return type;
    }

    public RechargeChooseBean setType(int type) {
        this.type = type;
        return this;
    }
}
