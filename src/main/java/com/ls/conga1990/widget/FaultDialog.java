/*
 * Centered modal dialog that shows one message and an OK button that closes it. The back key and
 * touches outside are disabled, so OK or a call to dismiss are the ways to close it. setValue and
 * setConfirmText change the two texts after construction.
 */
package com.ls.conga1990.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.ls.conga1990.R;

public class FaultDialog extends Dialog {
    TextView mTvTitle;
    TextView btnOk;

    public FaultDialog(Context context, String title) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);

        // The views are looked up only after setContentView; before it, findViewById would find
        // nothing and return null.
        setContentView(R.layout.dialog_fault);
        mTvTitle = findViewById(R.id.tv_title);
        btnOk = findViewById(R.id.btn_ok);
        mTvTitle.setText(title);
        findViewById(R.id.btn_ok).setOnClickListener((v) -> dismiss());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setValue(String strForDialog) {
        mTvTitle.setText(strForDialog);
    }

    public void setConfirmText(String strForDialog) {
        btnOk.setText(strForDialog);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Window window = getWindow();
        // Nothing is done when focus is lost or before a window exists.
        if (!hasFocus || window == null) {
            return;
        }

        // force a relayout if the window came up with no size
        View decorView = window.getDecorView();
        if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
            decorView.requestLayout();
        }
    }
}
