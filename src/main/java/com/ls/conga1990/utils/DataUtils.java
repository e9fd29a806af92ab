package com.ls.conga1990.utils;

import java.util.Collection;

public class DataUtils {

    /**
     * True for a null or empty list.
     */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
