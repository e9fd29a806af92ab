package com.ls.conga1990.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText in the app's regular font face (the default typeface).
 */
public class RegularEditText extends AppCompatEditText {
    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
