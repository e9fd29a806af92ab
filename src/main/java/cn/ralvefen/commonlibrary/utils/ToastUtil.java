/*
 * Shows short toasts; showSuccess gives the same plain toast as show.
 */
package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 操作成功的提示
     */
    public static void showSuccess(Context context, String msg) {
        show(context, msg);
    }
}
