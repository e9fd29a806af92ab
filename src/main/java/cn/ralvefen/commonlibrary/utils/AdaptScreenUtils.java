/*
 * Converts dp to pixels through ScreenUtil.dp2px, which rounds to the nearest pixel.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;

public class AdaptScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtil.dp2px(context, dpValue);
    }
}
