package cn.ralvefen.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;

public class DialogUtil {

    /**
     * Each side fills the screen when its flag is true, else wraps the content. The decor is made
     * first: making it (as setContentView does) resets a floating window to wrap_content.
     */
    public static void adjustDialogLayout(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        dialog.getWindow().getDecorView();
        dialog.getWindow().setLayout(matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}
