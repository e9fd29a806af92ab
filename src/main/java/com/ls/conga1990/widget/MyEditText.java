/*
 * A labelled text-input widget that inflates a layout holding a title line, an optional leading
 * icon, the edit field, a clear button and a password eye toggle, all configured from styled
 * attributes. Focus and text changes drive the icon tint, the input layout's selected state and
 * whether the clear button shows. setErrorState puts the widget into an error look that lasts
 * until resetState runs, which the next text change does. While in error, focus changes leave the
 * tint and selection alone. In read-only mode the field cannot take focus and taps are forwarded
 * to OnTextWatcher.onClickInput.
 */
package com.ls.conga1990.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ls.conga1990.R;

public class MyEditText extends LinearLayout {
    RegularEditText mEtInput;
    /**
     * isShowPassword starts false, which matches the masked password input type; isNoEditInput
     * also keeps the clear button hidden.
     */
    boolean isShowPassword, isNoEditInput;
    /**
     * Set by setErrorState and cleared by resetState; the focus listener checks it so it does not
     * overwrite the error colours.
     */
    private boolean isError = false;
    /**
     * image is the leading icon drawable, and setImageColorFilter tints this object in place.
     */
    Drawable image, errorImage;
    LinearLayout fatherLayout;
    LinearLayout inputLayout;
    ImageView ivIcon;
    ImageView mIvEye;
    ImageView ivDelete;

    RegularTextView mTvHintTitle;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view, and every child is looked up before setupTitleBar
     * runs, because that method dereferences them all. The attribute array is recycled only after
     * it has been read.
     */
    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.myedittext, this, true);

        inputLayout = view.findViewById(R.id.layout_input);
        fatherLayout = view.findViewById(R.id.layout_father);
        mTvHintTitle = view.findViewById(R.id.tv_hint);
        mEtInput = view.findViewById(R.id.et_input);
        mIvEye = view.findViewById(R.id.iv_eye);
        ivIcon = view.findViewById(R.id.iv_icon);
        ivDelete = view.findViewById(R.id.iv_delete);
        setupTitleBar(context, a);
        a.recycle();
    }

    private void setupTitleBar(Context mContext, TypedArray a) {
        // Attributes are read by index into R.styleable.MyEditText; the string at index 1 becomes
        // the field's hint.
        String hint = a.getString(1);
        isNoEditInput = a.getBoolean(4, false);
        errorImage = a.getDrawable(0);
        image = a.getDrawable(3);
        // With no icon the image view is hidden and image stays null, so every later tint call
        // does nothing.
        if (image == null) {
            ivIcon.setVisibility(GONE);
        } else {
            ivIcon.setImageDrawable(image);
        }

        if (isNoEditInput) {
            setNoEditState();
        }

        mEtInput.setHint(hint);
        String hint_title = a.getString(2);
        mTvHintTitle.setText(hint_title);

        boolean isShowIconPassword = a.getBoolean(6, false);
        a.getInteger(5, 50);

        // Masked input is used only when the eye icon is enabled; otherwise the field is plain
        // text, and the eye stays hidden.
        if (isShowIconPassword) {
            mIvEye.setVisibility(VISIBLE);
            mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mIvEye.setVisibility(GONE);
            mEtInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            Log.i("Jim11", "执行了!!!");
            if (!isError) {
                if (hasFocus) {
                    inputLayout.setSelected(true);
                    setImageColorFilter(getResources().getColor(R.color.color_theme));
                } else {
                    inputLayout.setSelected(false);
                    setImageColorFilter(getResources().getColor(R.color.white_hint));
                }
            }

            // The clear button shows only when the field gains focus, is editable and already
            // holds text; losing focus always hides it.
            if (hasFocus) {
                if (!TextUtils.isEmpty(mEtInput.getText().toString()) && !isNoEditInput) {
                    ivDelete.setVisibility(VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit leaves the error state. For example, after setErrorState("Required"),
                // the first keystroke restores the normal background and hides the title.
                if (isError) {
                    resetState();
                }

                // Clearing the text always hides the clear button, but typing shows it only when
                // the field is editable.
                if (TextUtils.isEmpty(s.toString())) {
                    ivDelete.setVisibility(GONE);
                } else if (!isNoEditInput) {
                    ivDelete.setVisibility(VISIBLE);
                }

                // 回调
                if (onTextWatcher != null)
                    onTextWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setText("") also fires onTextChanged with empty text, so the listener is told about the
        // clear.
        ivDelete.setOnClickListener(v -> {
            mEtInput.setText("");
            ivDelete.setVisibility(View.GONE);
        });

        // 明文显示
        mIvEye.setOnClickListener(v -> {

            // 明文显示密码
            if (!isShowPassword) {
                // 眼睛关闭图标
                mIvEye.setImageResource(R.drawable.ic_eye_hidden);
                // 设置能否看到明文
                mEtInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Each tap flips between plain and masked text and swaps the eye image; afterwards
                // the cursor is moved past the last character.
                isShowPassword = true;

            } else {
                isShowPassword = false;
                // 眼睛打开图标
                mIvEye.setImageResource(R.drawable.ic_eye_shown);
                // 密文显示
                mEtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // 设置input光标尾端
            mEtInput.setSelection(mEtInput.getText().toString().length());
        });
    }

    /**
     * The flag is stored first because the listeners read it to gate the clear button; then the
     * read-only setup is applied.
     */
    public void setNoEditInput(boolean val) {
        isNoEditInput = val;
        setNoEditState();
    }

    // 不可编辑状态
    public void setNoEditState() {
        // The field cannot take focus, so the keyboard and the cursor stay away. Taps on either
        // the layout or the field reach onClickInput.
        mEtInput.setFocusable(false);
        mEtInput.setCursorVisible(false);
        mEtInput.setTextIsSelectable(false);

        inputLayout.setOnClickListener(v -> {
            if (onTextWatcher != null) {
                onTextWatcher.onClickInput();
            }
        });

        mEtInput.setOnClickListener(v -> {
            if (onTextWatcher != null) {
                onTextWatcher.onClickInput();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public String getEditTextValue() {
        // The result is trimmed, so "  abc " comes back as "abc" and all-space input comes back
        // empty.
        return mEtInput.getText().toString().trim();
    }

    public void setHintText(String str) {
    }

    public void setHintTitleText(String text) {
        mTvHintTitle.setText(text);
    }

    /**
     * Only onTextChanged must be implemented; onClickInput defaults to doing nothing and is called
     * only in read-only mode.
     */
    public interface OnTextWatcher {
        void onTextChanged(CharSequence s, int start, int before, int count);

        default void onClickInput() {
            // 被点击
        }
    }

    /**
     * This may be null, so each call site checks it before calling.
     */
    public OnTextWatcher onTextWatcher;

    public void setOnTextWatcher(OnTextWatcher onTextWatcher) {
        this.onTextWatcher = onTextWatcher;
    }

    public void setEditText(String value) {
        // Setting text runs the text watcher, which clears any error and updates the clear button.
        // The theme tint is then applied whether or not the field has focus.
        mEtInput.setText(value);
        setImageColorFilter(getResources().getColor(R.color.color_theme));
    }

    public RegularEditText getEditInput() {
        return mEtInput;
    }

    /**
     * The title line is reused to show the message, and the error background replaces the normal
     * one until resetState.
     */
    public void setErrorState(String msg) {
        this.isError = true;
        setImageColorFilter(getResources().getColor(R.color.color_error));
        inputLayout.setBackgroundResource(R.drawable.error_input);
        mTvHintTitle.setText(msg);
        mTvHintTitle.setVisibility(VISIBLE);
    }

    /**
     * Restores the normal background and theme tint, and empties and hides the title, so any
     * earlier title text is lost.
     */
    public void resetState() {
        this.isError = false;
        ivIcon.setBackground(image);
        inputLayout.setBackgroundResource(R.drawable.edit_input);
        setImageColorFilter(getResources().getColor(R.color.color_theme));
        mTvHintTitle.setText("");
        mTvHintTitle.setVisibility(GONE);
    }

    /**
     * Drops focus and returns to the neutral tint and unselected look; isError is left unchanged.
     */
    public void clearState() {
        mEtInput.clearFocus();
        setImageColorFilter(getResources().getColor(R.color.white_hint));
        inputLayout.setBackgroundResource(R.drawable.edit_input);
        inputLayout.setSelected(false);
    }

    /**
     * SRC_ATOP tints only the icon's drawn pixels. The drawable is set on the view again after its
     * colour filter changes.
     */
    public void setImageColorFilter(int color) {
        if (image != null) {
            image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ivIcon.setImageDrawable(image);
        }
    }

    public ImageView getIvDelete() {
        return this.ivDelete;
    }

}
