/*
 * A bottom sheet that offers two cleaning choices, "refers to which" and "design cleaning", plus a
 * close icon. onCreate inflates the layout and wires all three views to onClick. The constructor
 * then fills the tip text with the given width. Every click dismisses the sheet before calling the
 * matching callback.
 */
package com.ls.conga1990.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ls.conga1990.R;
import com.ls.conga1990.widget.RegularTextView;

import java.text.DecimalFormat;

public class DesignCleaningDialog extends BottomDialogBase implements View.OnClickListener {

    public OnClickListener mOnClickListener;
    public RegularTextView mTvSpot;
    /**
     * Width that the tip text shows, formatted with one decimal place.
     */
    float width;

    /**
     * Callbacks for the two option rows; the close icon has no callback of its own.
     */
    public interface OnClickListener {
        void clickRefer();

        void clickDesign();
    }

    public DesignCleaningDialog(Context context, float width, OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
        this.width = width;
        // setData writes into mTvSpot, which onCreate looks up.
        setData();
    }

    private void setData() {
        // The "0.0" pattern gives one decimal place: 1.25 is shown as "1.2" and 3 as "3.0". The
        // same value fills both placeholders of the tip string.
        DecimalFormat df = new DecimalFormat("0.0");
        String value = String.format(getContext().getResources().getString(R.string.laser_designing_tips_1), df.format(width), df.format(width));
        mTvSpot.setText(value);
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_bottom_design_cleaning);
        RelativeLayout layRefersToWhich = findViewById(R.id.lay_refers_to_which);
        layRefersToWhich.setOnClickListener(this);
        RelativeLayout layDesignCleaning = findViewById(R.id.lay_design_cleaning);
        layDesignCleaning.setOnClickListener(this);
        ImageView iv_dismiss = findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(this);
        mTvSpot = findViewById(R.id.tv_spot);
    }

    @Override
    public void onClick(View view) {
        // The sheet closes on every click, before any callback runs.
        dismiss();
        switch (view.getId()) {
            case R.id.lay_refers_to_which:
                mOnClickListener.clickRefer();
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.lay_design_cleaning:
                mOnClickListener.clickDesign();
                break;
        }
    }

}
