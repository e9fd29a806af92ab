/*
 * Draws the values around the picked index, each shifted by the drag offset, and enlarges and
 * darkens the row nearest the centre. A drag adds finger movement to offset and turns whole rows
 * of it into changes of pickedIndex, keeping the leftover within half a row; release drops the
 * leftover. The listener hears only real changes of scroll state: touch-scroll on down, idle on up
 * or cancel. Values must be set with refreshByNewDisplayedValues before an index is picked.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ls.conga1990.R;

/**
 * Wheel picker over a list of texts. Five rows show; the middle one is picked. Dragging scrolls the
 * wheel and releasing snaps it to the nearest row, then reports scroll state 0 (idle).
 */
public class NumberPickerView extends View {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    private static final int SHOWN_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty until values are set, and touches are ignored while it is.
     */
    private String[] values = new String[0];
    private int pickedIndex;
    /**
     * Pixels the wheel is dragged from the picked row, positive downwards.
     */
    private float offset;
    private float lastY;
    private int scrollState = SCROLL_STATE_IDLE;
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void refreshByNewDisplayedValues(String[] displayedValues) {
        values = displayedValues;
        // Keeps the old index if it still fits; an empty list leaves index 0.
        pickedIndex = Math.max(0, Math.min(pickedIndex, values.length - 1));
        invalidate();
    }

    public void setPickedIndexRelativeToRaw(int index) {
        // Clamps against the current values, so called before any values are set it always gives
        // 0.
        pickedIndex = Math.max(0, Math.min(index, values.length - 1));
        offset = 0;
        invalidate();
    }

    public String getContentByCurrValue() {
        // Needs at least one value, since the index is used as is.
        return values[pickedIndex];
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private float rowHeight() {
        // The height is split into five equal rows, so the picked row is the middle fifth.
        return getHeight() / (float) SHOWN_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 40 dp rows: 200 dp tall and about 80 dp wide, unless the parent's spec
        // decides otherwise.
        int rowPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth() + rowPx * 2, widthMeasureSpec),
                resolveSize(rowPx * SHOWN_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < values.length; i++) {
            // Example: height 400 (row 80, centre 200), picked 3, row 5 and offset 10 give y = 200
            // + 160 + 10 = 370.
            float y = centerY + (i - pickedIndex) * row + offset;
            // Rows more than one row beyond either edge are skipped.
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            // Only the row within half a row of the centre counts as picked, so the large dark
            // style moves with the drag.
            boolean picked = Math.abs(y - centerY) < row / 2;
            paint.setTextSize(row * (picked ? 0.55f : 0.4f));
            paint.setColor(ContextCompat.getColor(getContext(), picked ? R.color.color_001b20 : R.color.color_AEB3B8));
            // Shifts the baseline by half of ascent plus descent so the text is vertically centred
            // on y.
            canvas.drawText(values[i], getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from stealing the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                setScrollState(SCROLL_STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows dragged past move the picked index; the wheel stops at both ends.
                int rows = Math.round(offset / rowHeight());
                // Example with 80 px rows: offset 130 rounds to 2 rows, so index 5 becomes 3 and
                // offset drops by 160 to -30; at index 1 the same drag stops at 0 and the leftover
                // 50 is clamped to 40.
                int index = Math.max(0, Math.min(pickedIndex - rows, values.length - 1));
                offset -= (pickedIndex - index) * rowHeight();
                pickedIndex = index;
                offset = Math.max(-rowHeight() / 2, Math.min(rowHeight() / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the picked row back to the centre with no animation, then reports idle.
                offset = 0;
                invalidate();
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    private void setScrollState(int state) {
        // Repeated calls with the same state are not passed on.
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChange(this, state);
            }
        }
    }
}
