/*
 * Holds one Alexa phrase as resolved text, and getAlexaBeans builds the list of phrases shown on
 * the Alexa page from string resources.
 */
package com.ls.conga1990.bean;

import android.content.Context;

import com.ls.conga1990.R;

import java.util.ArrayList;

/**
 * 亚马逊Alexa 页面数据
 */
public class AmazonAlexaBean {
    private String content;

    public AmazonAlexaBean() {
    }

    public AmazonAlexaBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<AmazonAlexaBean> getAlexaBeans(Context context) {
        // Each string is resolved with the given context, so the text follows that context's
        // locale. The list has six entries, and the ask phrase fills both the fourth and the
        // fifth.
        ArrayList<AmazonAlexaBean> list = new ArrayList<>();
        list.add(new AmazonAlexaBean(context.getString(R.string.Alexa_use_conga_cecotec_and)));
        list.add(new AmazonAlexaBean(context.getString(R.string.Alexa_launch_conga_cecotec_and)));
        list.add(new AmazonAlexaBean(context.getString(R.string.Alexa_tell_conga_cecotec_to)));
        list.add(new AmazonAlexaBean(context.getString(R.string.Alexa_ask_conga_cecotec)));
        list.add(new AmazonAlexaBean(context.getString(R.string.Alexa_ask_conga_cecotec)));
        list.add(new AmazonAlexaBean(context.getString(R.string.Alexa_start_conga_cecotec_and)));
        return list;
    }
}
