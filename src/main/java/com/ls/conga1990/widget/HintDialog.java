/*
 * Bottom-anchored dialog that shows a text and reports the user's choice through OnSelectListener.
 * Confirm dismisses and passes the current text to confirm, but if the text is empty it only
 * dismisses. The cancel button calls cancel and then dismisses.
 */
package com.ls.conga1990.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.ls.conga1990.R;

public class HintDialog extends Dialog {
    private TextView mEtContent;
    private TextView mBtnConfirm;
    private Button mBtnDismiss;

    public HintDialog(Context context, String content, OnSelectListener onSelectListener) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        setContentView(R.layout.dialog_hint);
        mEtContent = findViewById(R.id.et_content);
        mBtnConfirm = findViewById(R.id.btn_ok);
        mBtnDismiss = findViewById(R.id.btn_cancel);

        mEtContent.setText(content);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    dismiss();
                    return;
                }
                // The dialog is dismissed before confirm runs, so the listener sees it already
                // closing.
                dismiss();
                onSelectListener.confirm(mEtContent.getText().toString());
            }
        });
        mBtnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectListener.cancel();
                dismiss();
            }
        });
    }

    /**
     * Returns this, so the call can be chained before show().
     */
    public HintDialog setEditText(String content) {
        mEtContent.setText(content);
        return this;
    }

    /**
     * cancel has an empty default, so confirm is the only abstract method and a lambda can
     * implement the interface. The back key still cancels the dialog without calling cancel here.
     */
    public interface OnSelectListener {
        void confirm(String content);

        default void cancel() {

        }
    }
}
