/*
 * Shows a dialog anchored to the bottom of the screen with confirm and cancel buttons. Confirming
 * closes it and hands the constructor's content string back to the caller's listener, while
 * cancelling only closes it.
 */
package com.ls.conga1990.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.ls.conga1990.R;

public class UpdateDialog extends Dialog {

    private TextView mBtnConfirm; // 确定
    private TextView mBtnDismiss; // 取消

    public UpdateDialog(Context context, String content, final OnSelectListener onSelectListener) {
        super(context, R.style.CommonDialogStyle);
        // Layout and gravity are set on the dialog before its content view is inflated.
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_update);

        mBtnConfirm = findViewById(R.id.tv_add);
        mBtnDismiss = findViewById(R.id.tv_cancel);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs. The listener is not null-checked,
                // so a null listener fails only when confirm is tapped.
                dismiss();
                onSelectListener.confirm(content);
            }
        });

        mBtnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnSelectListener {
        void confirm(String content);
    }

}
