package com.ls.conga1990.bean;

/**
 * A command grid entry: a name and a drawable resource id.
 */
public class CommandItem {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
