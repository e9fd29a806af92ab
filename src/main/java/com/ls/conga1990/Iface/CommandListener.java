package com.ls.conga1990.Iface;

/**
 * Result of a dp command sent through CommandUtils.
 */
public interface CommandListener {

    void onSuccess();

    void onFail(String msg);
}
