/*
 * Handles touches on a frame whose background is a bitmap and finds which pixel of that bitmap
 * lies under a press. On the first press it caches the bitmap and the view size. Every press is
 * then bounds-checked and scaled into bitmap coordinates before the pixel is read. The method
 * returns false on every path, so the event is never consumed.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuViewItem extends FrameLayout {

    private Bitmap mBitmap;
    private int mWidth = -1, mHeight = -1;

    public MenuViewItem(Context context) {
        super(context);
    }

    public MenuViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Log.i("Jim6", "---------111");
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // The background must resolve to a BitmapDrawable, or the cast fails. The bitmap
                // and size are read only on the first press and kept afterward.
                if (mWidth == -1 || mHeight == -1) {
                    BitmapDrawable background = (BitmapDrawable) getBackground().getCurrent();
                    mBitmap = background.getBitmap();
                    mWidth = getWidth();
                    mHeight = getHeight();
                }
                // Presses outside the view's cached bounds are ignored, which also keeps the
                // scaled coordinates inside the bitmap.
                if (mBitmap == null || eventX < 0 || eventY < 0 ||
                        eventX >= mWidth || eventY >= mHeight) {
                    break;
                }
                //取出当前点击位置的像素点
                // The background is stretched over the view, so the press is scaled to the bitmap.
                int pixel = mBitmap.getPixel(eventX * mBitmap.getWidth() / mWidth, eventY * mBitmap.getHeight() / mHeight);
                // A pixel of 0 is fully transparent. Both outcomes still end in the shared return
                // of false.
                if (pixel == 0) break;

            default:

                break;
        }
        return false;
    }
}
