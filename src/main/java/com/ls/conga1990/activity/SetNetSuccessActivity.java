/*
 * Success screen of network setup. It plays the connect_success image with Glide, and after 3.5 s
 * it opens HomeActivity and finishes. The timer is cancelled in onDestroy, so leaving the screen
 * earlier stops that navigation.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;

/**
 * 设置网络成功
 */
public class SetNetSuccessActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        Glide.with(this).load(R.drawable.connect_success).into(mIvGif);
        // Total time and interval are both 3500 ms; onTick is empty, so only onFinish does any
        // work.
        timer = new CountDownTimer(3500, 3500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Runs when the 3500 ms are up: the home screen opens and this one closes.
                startActivity(HomeActivity.class);
                finishActivity();
            }
        };
        timer.start();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_net_success;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before the timer field was assigned.
        if (timer != null) {
            timer.cancel();
        }
    }
}
