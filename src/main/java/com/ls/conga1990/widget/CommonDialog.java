/*
 * Builds a centred confirm dialog whose views are bound in the first constructor, so the setters
 * can be chained before showDialog. The confirm and cancel paths differ: confirm dismisses, while
 * the cancel button and the back key cancel, and only cancelling reaches onCancel.
 */
package com.ls.conga1990.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.ls.conga1990.R;

/**
 * Confirm dialog: a title, an optional hint and confirm/cancel buttons. Confirm dismisses and calls
 * onClick; the cancel button or back cancels and calls onCancel.
 */
public class CommonDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;
    private OnClickListener mListener;

    /**
     * All views are looked up here, so every setter works before the dialog is shown.
     */
    public CommonDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.CENTER);

        setContentView(R.layout.dialog_common);
        mTvTitle = findViewById(R.id.tv_title);
        mTvHint = findViewById(R.id.tv_hint);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel = findViewById(R.id.btn_cancel);
        // Uses dismiss rather than cancel, so confirming never triggers onCancel.
        mBtnConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick();
            }
        });
        // Goes through cancel() so the cancel button reaches the same OnCancelListener as the back
        // key.
        mBtnCancel.setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
    }

    public CommonDialog(Context context, String title, OnClickListener listener) {
        this(context);
        setTitleText(title);
        setOnDialogClickListener(listener);
    }

    public CommonDialog setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * Secondary message under the title; hidden while empty.
     */
    public CommonDialog setHintText(String hint) {
        mTvHint.setText(hint);
        mTvHint.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        mBtnConfirm.setText(text);
        return this;
    }

    public CommonDialog setCancelText(String text) {
        mBtnCancel.setText(text);
        return this;
    }

    /**
     * The back key can still cancel the dialog unless setDialogCancelable(false) is also called.
     */
    public CommonDialog hideCancelBtn() {
        mBtnCancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * The false setting blocks only the back key and outside taps; the cancel button still cancels
     * the dialog and calls onCancel.
     */
    public CommonDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonDialog setOnDialogClickListener(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    public CommonDialog showDialog() {
        show();
        return this;
    }

    public interface OnClickListener {
        void onClick();

        /**
         * The default body leaves onClick as the only abstract method, so a lambda such as () ->
         * setSaveMap(false) can serve as the listener.
         */
        default void onCancel() {
        }
    }
}
