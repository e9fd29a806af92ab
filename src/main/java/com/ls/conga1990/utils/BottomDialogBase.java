package com.ls.conga1990.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ls.conga1990.R;

/**
 * Dialog anchored to the bottom of the screen, full width, sliding in and out. The constructor
 * calls onCreate(), so subclasses can use the views bound there right after super(context).
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context, R.style.BottomDialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The decor is built first: building it later resets a floating window to wrap_content.
        window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        onCreate();
    }

    /**
     * Sets the content view and binds the views.
     */
    protected abstract void onCreate();
}
