/*
 * Wraps an AppCompatDialog with a spinning image and an optional message as a waiting indicator.
 * The constructor inflates the layout and builds one reusable rotation, show() starts it, and the
 * dismiss listener stops it, so each show and dismiss cycle starts and stops the spin. Setters
 * return the instance so calls can be chained before show().
 */
package cn.ralvefen.commonlibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.ralvefen.commonlibrary.R;

public class WaitingDialogImpl implements WaitingDialog<Dialog> {
    private final TextView mTvMessage;
    private final Dialog mDialog;
    ImageView ivPb;

    RotateAnimation rotateAnimation;

    public WaitingDialogImpl(Context context) {
        mDialog = new AppCompatDialog(context, R.style.WaitingDialog);
        mDialog.setContentView(R.layout.dialog_waiting);
        mTvMessage = mDialog.findViewById(R.id.tv_message);
        ivPb = mDialog.findViewById(R.id.iv_pb);

        // Pivots on the image centre; 3600000 degrees over 10000000 ms is 0.36 degrees per ms, so
        // one full turn per second at a constant speed.
        rotateAnimation = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000000);
        LinearInterpolator lin = new LinearInterpolator();//动画随时间变化的速率，
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setRepeatCount(Animation.INFINITE);// 设置重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);// 重新开始

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs however the dialog closes, including a back press or outside touch when
                // cancelable, since cancelling also dismisses.
                ivPb.clearAnimation();
            }
        });
    }

    public static WaitingDialogImpl newDialog(Context context) {
        return new WaitingDialogImpl(context);
    }

    @Override
    public WaitingDialogImpl setMessage(int resId) {
        // Unlike the CharSequence overload, this leaves visibility unchanged, so the text stays
        // hidden if an earlier empty message hid the view.
        mTvMessage.setText(resId);
        return this;
    }

    @Override
    public WaitingDialogImpl setMessage(CharSequence message) {
        // A null or empty message hides the text view, leaving only the spinner; a later real
        // message shows it again, as the dialog is reused.
        if (TextUtils.isEmpty(message)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setVisibility(View.VISIBLE);
        }
        mTvMessage.setText(message);
        return this;
    }



    @Override
    public WaitingDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    @Override
    public void show() {
        mDialog.show();
        // Starts the rotation from zero on every show, after the dialog is displayed.
        ivPb.startAnimation(rotateAnimation);
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public Dialog getDialog() {
        return mDialog;
    }
}
