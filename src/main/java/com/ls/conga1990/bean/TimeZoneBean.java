/*
 * Holds one time zone the user can pick: a display name and its zone id. getList loads all of them
 * from the raw time_zone resource.
 */
package com.ls.conga1990.bean;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.MyApplication;
import com.ls.conga1990.utils.CommonUtils;

import java.util.List;

/**
 * An entry of raw/time_zone: [{"name":"…","timezone":"Asia/Shanghai"}, …].
 */
public class TimeZoneBean {
    private String name;
    /** Tuya time zone id. */
    private String timezone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Each call reads the raw JSON text again through CommonUtils and parses a new list with
     * fastjson, matching the keys name and timezone.
     */
    public static List<TimeZoneBean> getList() {
        return JSON.parseArray(CommonUtils.getTimeZoneRaw(MyApplication.getApplication()), TimeZoneBean.class);
    }
}
