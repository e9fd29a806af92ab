package com.ls.conga1990.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.ls.conga1990.R;

/**
 * Dialog anchored to the bottom of the screen, full width, sliding in and out. The constructor
 * calls onCreate(), so subclasses can use the views bound there right after super(context).
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context, R.style.BottomDialog);
        setCanceledOnTouchOutside(true);
        DialogUtil.adjustDialogLayout(this, true, false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        onCreate();
    }

    /**
     * Sets the content view and binds the views.
     */
    protected abstract void onCreate();
}
