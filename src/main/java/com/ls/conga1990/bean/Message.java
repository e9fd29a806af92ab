/*
 * Holds one row of the message list: an id, a numeric type, a title, the content, the date text
 * and an icon URL, each set through its own setter. Because it is Serializable, a whole row can go
 * into an Intent or Bundle extra. All its fields are Strings and an int, so default Java
 * serialization covers them.
 */
package com.ls.conga1990.bean;

import java.io.Serializable;

/**
 * A row of the message list, copied from Tuya's MessageBean. type: 0 system, 1 share, 4 alarm.
 */
public class Message implements Serializable {

    private String id;
    private int type;
    private String title;
    private String content;
    /** The message date text. */
    private String data;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
