/*
 * Draws a round pad and a smaller knob, moves the knob with the finger and turns each drag into
 * one of five directions for an OnShakeListener. The pad radius is half the view's smaller side
 * and the knob radius is a third of that. onTouchEvent routes ACTION_DOWN and ACTION_MOVE through
 * moveRocker, which clamps the knob, picks a direction and reports it. ACTION_UP and ACTION_CANCEL
 * put the knob back at the centre and call onFinish. lastDirection is shared by both methods, so
 * in STATE_CHANGE mode only changes within one gesture are reported.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ls.conga1990.R;

/**
 * Joystick: a round pad with a knob that follows the finger inside it. The drag vector from the
 * centre gives the direction reported to the OnShakeListener; lifting the finger ends with
 * onFinish and the knob returns to the centre.
 */
public class RockerView extends View {
    /**
     * Drags shorter than this share of the pad radius count as centre.
     */
    private static final float DEAD_ZONE = 0.2f;

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Knob centre in view pixels. It is set to the view centre by onSizeChanged and by ACTION_UP
     * or ACTION_CANCEL, and is 0,0 until the first size change.
     */
    private float rockerX, rockerY;
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private OnShakeListener onShakeListener;
    /**
     * Reset to CENTER on every ACTION_DOWN, so in STATE_CHANGE mode a gesture that begins inside
     * the dead zone reports nothing until it leaves it.
     */
    private Direction lastDirection = Direction.DIRECTION_CENTER;

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN, DIRECTION_CENTER
    }

    /**
     * DIRECTION_4_ROTATE_45: four 90° sectors centred on up, down, left and right.
     */
    public enum DirectionMode {
        DIRECTION_4_ROTATE_45
    }

    /**
     * MOVE reports the direction on every move; STATE_CHANGE only when it changes.
     */
    public enum CallBackMode {
        CALL_BACK_MODE_MOVE, CALL_BACK_MODE_STATE_CHANGE
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onFinish();
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        areaPaint.setColor(ContextCompat.getColor(context, R.color.color_AEB3B8));
        rockerPaint.setColor(ContextCompat.getColor(context, R.color.color_theme));
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rockerX = w / 2f;
        rockerY = h / 2f;
    }

    /**
     * Half the smaller side: a 300×200 view gives 100, so the pad never spills past the shorter
     * edge.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, areaPaint);
        // Knob radius is r / 3; moveRocker's limit of 2r / 3 keeps the whole knob inside the pad.
        canvas.drawCircle(rockerX, rockerY, r / 3, rockerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN, MOVE, UP and CANCEL are handled; any other action, such as a second pointer,
        // changes nothing but is still consumed below.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDirection = Direction.DIRECTION_CENTER;
                if (onShakeListener != null) {
                    onShakeListener.onStart();
                }
                moveRocker(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                moveRocker(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rockerX = getWidth() / 2f;
                rockerY = getHeight() / 2f;
                lastDirection = Direction.DIRECTION_CENTER;
                invalidate();
                if (onShakeListener != null) {
                    onShakeListener.onFinish();
                }
                break;
        }
        // Returning true for every event keeps this view as the target, so the MOVE and UP events
        // of the gesture keep arriving.
        return true;
    }

    private void moveRocker(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        // With r = 90 the knob centre may move 60 px from the centre; adding its 30 px radius
        // reaches exactly the pad edge.
        float maxDistance = radius() * 2 / 3;
        // The knob stays inside the pad.
        float ratio = distance > maxDistance ? maxDistance / distance : 1;
        // Example: a drag 120 px to the right with maxDistance 60 gives ratio 0.5, so the knob
        // sits 60 px right of the centre, on the same line as the finger.
        rockerX = getWidth() / 2f + dx * ratio;
        rockerY = getHeight() / 2f + dy * ratio;
        invalidate();

        Direction direction;
        // The dead zone is tested on the raw finger distance, not the clamped one: with r = 100,
        // anything under 20 px is CENTER.
        if (distance < radius() * DEAD_ZONE) {
            direction = Direction.DIRECTION_CENTER;
        } else if (Math.abs(dx) > Math.abs(dy)) {
            direction = dx > 0 ? Direction.DIRECTION_RIGHT : Direction.DIRECTION_LEFT;
        } else {
            direction = dy > 0 ? Direction.DIRECTION_DOWN : Direction.DIRECTION_UP;
        }
        // MOVE mode reports every move, even a repeat of the same direction. STATE_CHANGE mode
        // reports only when the direction differs from the previous move.
        if (onShakeListener != null && (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || direction != lastDirection)) {
            onShakeListener.direction(direction);
        }
        // Updated even when no listener is set, so a listener attached mid-gesture compares
        // against the real last direction.
        lastDirection = direction;
    }
}
