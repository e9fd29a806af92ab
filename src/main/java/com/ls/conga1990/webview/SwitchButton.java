/*
 * Draws an on/off toggle and routes taps through performClick. When a listener is set, a tap does
 * not change the state; the listener decides and calls toggleSwitch. Without a listener, the tap
 * flips the state itself.
 */
package com.ls.conga1990.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ls.conga1990.R;

/**
 * On/off toggle drawn as a rounded track with a round knob. A tap asks the listener
 * (toggleToOn/toggleToOff), which decides by calling toggleSwitch; without a listener the tap
 * toggles directly.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the state and redraws without calling the listener, so code can set the state
     * without a loop back to the listener.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    /**
     * With a listener, this only reports the request in the direction opposite to the current
     * state; the view stays as it is until toggleSwitch is called.
     */
    @Override
    public boolean performClick() {
        if (listener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        // Calls super so any OnClickListener and the accessibility click event still fire.
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? ContextCompat.getColor(getContext(), R.color.color_theme)
                : ContextCompat.getColor(getContext(), R.color.color_AEB3B8));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // Leaves a rim of a tenth of the height around the knob: for a height of 40, the radius is
        // 16.
        float radius = h / 2 - h / 10;
        // Places the knob centre half a height in from either edge: for a width of 80 and a height
        // of 40, it sits at x=20 when off and x=60 when on.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
