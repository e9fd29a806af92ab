/*
 * Turns a number-only edit text into a six-box code entry: the widget's own text is made
 * transparent, and onDraw draws each typed character centred in its own rounded box. onTextChanged
 * keeps the mirror string mText at no more than textLength characters by reverting longer edits,
 * and passes the current code to an optional listener. Every constructor calls init, which
 * converts the dp sizes through dp2px and prepares the paints that onDraw relies on.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ls.conga1990.R;

import java.util.ArrayList;
import java.util.List;

public class VerCodeEditText extends AppCompatEditText {

    /**
     * 间隔
     */
    private int spzceX;
    /**
     * 圆角
     */
    private int round;
    /**
     * 未填写边框
     */
    private int weiInput;
    /**
     * 已填写边框
     */
    private int yiInput;
    /**
     * 背景颜色
     */
    private int backColor;
    /**
     * 边阔
     */
    private int width;
    /**
     * 纵向间隔
     */
    private int spzceY;
    private int textSize;
    private int textColor;
    private Paint sidePaint, backPaint, textPaint;
    private String mText;
    private int textLength;
    private List<RectF> rectFS;
    private Context context;
    private VerCodeEditText.OnTextChangeListeven onTextChangeListeven;

    public interface OnTextChangeListeven {
        void onTextChange(String text);
    }

    public void setOnTextChangeListeven(VerCodeEditText.OnTextChangeListeven onTextChangeListeven) {
        this.onTextChangeListeven = onTextChangeListeven;
    }

    public void clearText() {
        setText("");
    }

    public VerCodeEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VerCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }


    public VerCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // 透明的白色，隐藏原生文字
        setTextColor(0x00FFFFFF);
        spzceX = dp2px(16);
        spzceY = dp2px(4);
        width = dp2px(35);
        round = dp2px(6);
        textSize = dp2px(30);
        yiInput = Color.WHITE;
        weiInput = getResources().getColor(R.color.color_input_background);
        backColor = getResources().getColor(R.color.color_input_background);
        textColor = Color.WHITE;
        sidePaint = new Paint();
        backPaint = new Paint();
        textPaint = new Paint();
        rectFS = new ArrayList<>();
        mText = "";
        // textLength sets both the number of boxes drawn and the cap enforced in onTextChanged.
        textLength = 6;
        sidePaint.setAntiAlias(true);
        sidePaint.setStrokeWidth(3F);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setColor(weiInput);
        sidePaint.setColor(yiInput);
        sidePaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(backColor);
        backPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // The default background, long-press menu, selection and cursor are removed, so only the
        // custom boxes are visible.
        this.setBackgroundDrawable(null);
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        this.setCursorVisible(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the spec sizes whatever their mode, so wrap_content fills the available space
        // rather than fitting the boxes.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mText is null until init runs, so text changes reported earlier, such as from the
        // superclass constructor, are ignored.
        if (mText == null) {
            return;
        }
        // An edit within the limit is accepted; e.g. a paste of seven digits takes the other
        // branch.
        if (text.toString().length() <= textLength) {
            mText = text.toString();
        } else {
            // Restoring the previous text re-enters this method with a valid length, and the
            // selection is then moved to the end of the restored text.
            setText(mText);
            setSelection(getText().toString().length());
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (onTextChangeListeven != null) {
            onTextChangeListeven.onTextChange(mText);
        }
    }

    public int getTextLength() {
        return textLength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF;
        // Box i spans x from i * (width + spzceX) to that plus width, and 52 dp high; e.g. at
        // density 2, box 1 spans 102 to 172 px.
        for (int i = 0; i < textLength; i++) {
            if (i == 0) {
                rectF = new RectF(0, 0, width, dp2px(52));
            } else {
                rectF = new RectF(width * i + spzceX * i, 0, width * i + width + spzceX * i, dp2px(52));
            }
            canvas.drawRoundRect(rectF, round, round, backPaint);
            // 最后输入的格子使用已填写边框颜色
            if (i == mText.length() - 1) {
                sidePaint.setColor(yiInput);
            } else {
                // Empty text gives index -1, so every box takes this branch.
                sidePaint.setColor(weiInput);
            }
            canvas.drawRoundRect(rectF, round, round, sidePaint);
            rectFS.add(rectF);
        }
        for (int i = 0; i < mText.length(); i++) {
            // Shifts each character left by 8 dp. The baseline sits half the text size below the
            // box's vertical centre, raised by 2 dp.
            int spzce = (dp2px(16) / 2);
            if (i == 0) {
                canvas.drawText(mText.charAt(i) + "", width / 2 - spzce, dp2px(52) / 2 + textSize / 2 - dp2px(2), textPaint);
            } else {
                // This reduces to width * i + spzceX * i + width / 2, the horizontal centre of box
                // i.
                int centerX = width * i + width + spzceX * i - (width * i + width + spzceX * i - (width * i + spzceX * i)) / 2;
                canvas.drawText(mText.charAt(i) + "", centerX - spzce, dp2px(52) / 2 + textSize / 2 - dp2px(2), textPaint);
            }
        }
    }


    private int dp2px(float dpVal) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 35 dp at density 1.5 gives
        // 52.5 + 0.5, which becomes 53 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }


}
