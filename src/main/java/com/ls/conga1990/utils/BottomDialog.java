/*
 * Builds a bottom-sheet confirmation from BottomDialogBase: the layout is inflated in onCreate
 * during the super constructor, and the title and confirm action are filled in afterwards.
 */
package com.ls.conga1990.utils;

import android.content.Context;
import android.widget.TextView;

import com.ls.conga1990.R;

/**
 * Bottom confirm dialog: a title with confirm and cancel buttons. Confirm dismisses and runs the
 * listener.
 */
public class BottomDialog extends BottomDialogBase {
    /**
     * These fields have no initializers; an initializer would run after super() and overwrite the
     * views already bound in onCreate.
     */
    private TextView mTvTitle;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;

    public BottomDialog(Context context, String title, OnConfirmListener listener) {
        // Runs onCreate, so all three views are bound before the next lines use them.
        super(context);
        mTvTitle.setText(title);
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_bottom);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(v -> dismiss());
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
