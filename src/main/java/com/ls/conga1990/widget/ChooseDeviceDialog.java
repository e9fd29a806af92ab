/*
 * Bottom sheet with six device labels and a cancel entry. A label tap closes the sheet and passes
 * that label's text to the listener.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ls.conga1990.R;
import com.ls.conga1990.utils.BottomDialogBase;

/**
 * 选择设备对话框
 */
public class ChooseDeviceDialog extends BottomDialogBase implements View.OnClickListener {

    /**
     * This is called once per label tap with the tapped label's text.
     */
    public OnChooseListener mOnChooseListener;

    public ChooseDeviceDialog(Context context, OnChooseListener onChooseListener) {
        super(context);
        setContentView(R.layout.dialog_choose_device);

        mOnChooseListener = onChooseListener;

        findViewById(R.id.tv_dev_1).setOnClickListener(this);
        findViewById(R.id.tv_dev_2).setOnClickListener(this);
        findViewById(R.id.tv_dev_3).setOnClickListener(this);
        findViewById(R.id.tv_dev_4).setOnClickListener(this);
        findViewById(R.id.tv_dev_5).setOnClickListener(this);
        findViewById(R.id.tv_dev_6).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onCreate() {

    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed first on every click, so the listener runs after the dialog has
        // started closing.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_dev_1:
            case R.id.tv_dev_2:
            case R.id.tv_dev_3:
            case R.id.tv_dev_4:
            case R.id.tv_dev_5:
            case R.id.tv_dev_6:
                TextView textView = (TextView) v;
                // The label shown on screen is what the listener receives, so changing the layout
                // text changes the value passed on.
                mOnChooseListener.choose(textView.getText().toString());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * This callback gives the caller the text of the label that was tapped.
     */
    public interface OnChooseListener {
        void choose(String str);
    }
}
