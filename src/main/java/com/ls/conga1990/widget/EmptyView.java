/*
 * Placeholder layout that inflates empty_view and fills its image and hint text from the
 * EmptyViewStyle attributes given in XML. Callers hide or show that content with showEmpty.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ls.conga1990.R;

public class EmptyView extends RelativeLayout {
    private Context context;
    private Drawable image;
    private String text;
    private ImageView iv_photo;
    private RegularTextView tv_hint;

    View view;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyViewStyle);
        // Attributes are read by position 0 and 1 within the styleable, so they depend on the
        // order of its entries. Either may be null when absent.
        image = ta.getDrawable(0);
        text = ta.getString(1);
        // Inflated without a parent, so it gets the MATCH_PARENT params set below before it is
        // added.
        view = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        iv_photo = view.findViewById(R.id.iv_photo);
        tv_hint = view.findViewById(R.id.tv_hint);
        iv_photo.setImageDrawable(image);
        tv_hint.setText(text);
        Log.e("EmptyView", text + "---------");
        ta.recycle();


        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(END_OF);
        view.setLayoutParams(layoutParams);
        addView(view);


    }

    /**
     * Only the inflated child changes visibility; the EmptyView itself keeps its own visibility
     * and takes up the same space.
     */
    public void showEmpty(boolean show) {
        view.setVisibility(show ? VISIBLE : GONE);
    }
}
