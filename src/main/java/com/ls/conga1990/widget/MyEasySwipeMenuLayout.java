/*
 * Lays the content out at full width with the menu just past its right edge, and reveals the menu
 * by scrolling the whole layout left. onInterceptTouchEvent follows each gesture from its down
 * event and takes it over only once it becomes a mainly horizontal drag; onTouchEvent then scrolls
 * by the finger's movement and snaps open or closed on release or cancel. downX, downY, lastX and
 * dragging hold the state of the current gesture and are shared by both handlers.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a menu behind its right edge: the first child is the content (full width), the
 * second the right menu. Swiping left reveals the menu; releasing past half its width keeps it
 * open, otherwise it closes.
 */
public class MyEasySwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    /**
     * downX and downY are where the gesture began; lastX is the previous x used for incremental
     * scrolling.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public MyEasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Without a menu child the width is 0, so scrolling is clamped to 0 and the row cannot open.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        // The content takes the full given width and a height from its own layout params; that
        // height becomes the row's height.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu gets its own width but is stretched to the content's height.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        if (getChildCount() > 1) {
            // The menu starts just past the right edge and only shows when the layout scrolls.
            getChildAt(1).layout(content.getMeasuredWidth(), 0, content.getMeasuredWidth() + menuWidth(), content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts undragged, so a menu left open still lets taps through
                // until a new horizontal drag.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a mainly horizontal drag is taken over; taps still reach the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops the parent list from claiming the rest of the gesture as a vertical
                    // scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true hands the following events to onTouchEvent, and the children receive a
        // cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A move to the left makes lastX - x positive, so the scroll grows and the menu
                // slides in; the result is clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 160 px menu, a release at scroll 70 closes the row and at scroll 90 opens
                // it fully.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                break;
        }
        return true;
    }

    /**
     * Closes the menu.
     */
    public void resetStatus() {
        scrollTo(0, 0);
    }
}
