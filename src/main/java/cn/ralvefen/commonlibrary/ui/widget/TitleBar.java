package cn.ralvefen.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.ralvefen.commonlibrary.R;

/**
 * 标题栏: back arrow on the left, centred title, right text or image.
 * XML attributes (attrs_commonlib.xml): tb_title, tb_show_left (default true), tb_right_text,
 * tb_right_image. The right text and image stay hidden until set.
 */
public class TitleBar extends RelativeLayout {
    private final ImageView mIvLeft;
    private final TextView mTvTitle;
    private final TextView mTvRight;
    private final ImageView mIvRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true);
        mIvLeft = findViewById(R.id.tb_iv_left);
        mTvTitle = findViewById(R.id.tb_tv_title);
        mTvRight = findViewById(R.id.tb_tv_right);
        mIvRight = findViewById(R.id.tb_iv_right);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTvTitle.setText(ta.getString(R.styleable.TitleBar_tb_title));
        setLeftImageShow(ta.getBoolean(R.styleable.TitleBar_tb_show_left, true));
        String rightText = ta.getString(R.styleable.TitleBar_tb_right_text);
        if (rightText != null) {
            mTvRight.setText(rightText);
            mTvRight.setVisibility(VISIBLE);
        }
        Drawable rightImage = ta.getDrawable(R.styleable.TitleBar_tb_right_image);
        if (rightImage != null) {
            mIvRight.setImageDrawable(rightImage);
            setRightImageShow(true);
        }
        ta.recycle();

        // By default back closes the hosting activity; leftExit/setLeftOnClickListener replace it.
        if (context instanceof Activity) {
            leftExit((Activity) context);
        }
    }

    /**
     * 返回键关闭activity
     */
    public void leftExit(Activity activity) {
        mIvLeft.setOnClickListener(v -> activity.finish());
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
    }

    /**
     * Set on the right text and the right image, whichever shows.
     */
    public void setRightOnClickListener(OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
        mIvRight.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        mTvTitle.setText(title);
    }

    public void setLeftImageShow(boolean show) {
        mIvLeft.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightImageShow(boolean show) {
        mIvRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows the right text; a disabled one is greyed and takes no clicks.
     */
    public void setRightText(@StringRes int text, boolean enabled) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setEnabled(enabled);
    }
}
