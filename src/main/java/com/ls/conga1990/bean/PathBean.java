/*
 * Path message shape holding an infoType, message text and a DataBean with point lists and counts;
 * data and posArray start as empty objects, never null.
 */
package com.ls.conga1990.bean;

import java.util.ArrayList;
import java.util.List;

public class PathBean {
    public int infoType;
    public String message;
    public DataBean data = new DataBean();

    public static class DataBean {
        public int pathID;
        public List<List<Integer>> posArray = new ArrayList<>();
        public int pointCounts ;
        public int startPos ;
        public int totalPoints ;
    }
}
