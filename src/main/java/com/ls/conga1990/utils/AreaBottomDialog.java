package com.ls.conga1990.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ls.conga1990.R;

public class AreaBottomDialog extends BottomDialogBase implements View.OnClickListener {

    private TextView mTvIKnow;
    private LinearLayout mLayRule,mLayTwice;
    private TextView mTvTips;
    public String title;//类型
    public OnClickListener mOnClickListener;
    TextView mTvTitle;

    /**
     * Callback that the caller supplies; clickOk runs after the sheet has been dismissed.
     */
    public interface OnClickListener {
        void clickOk();
    }

    public AreaBottomDialog(Context context, boolean isWater, OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
        // For water areas the rule row, the second row and the tips text are all shown; otherwise
        // all three are removed from the layout with GONE.
        if(isWater){
            mLayRule.setVisibility(View.VISIBLE);
            mLayTwice.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
        }else{
            mLayRule.setVisibility(View.GONE);
            mLayTwice.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_bottom_area);
        mTvIKnow = findViewById(R.id.tv_i_know);
        mLayRule = findViewById(R.id.lay_rule);
        mLayTwice = findViewById(R.id.lay_twice);
        mTvTips = findViewById(R.id.tv_tips);
        mTvIKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The sheet closes on every click, before the callback runs.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_i_know:
                // mOnClickListener is called without a null check, so the constructor must be
                // given a non-null callback.
                mOnClickListener.clickOk();
                break;
        }
    }

}
