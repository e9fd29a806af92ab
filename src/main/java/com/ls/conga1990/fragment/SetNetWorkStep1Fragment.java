/*
 * First instruction screen of the EZ pairing flow. It loads the connection image with Glide and
 * underlines the help text. Confirm opens StepTo5Activity with the AddRobotActivity.EZ_STEP flag.
 * The help text opens WebViewActivity on the EZ help page. Unlike the AP screen, it leaves the
 * title bar and background as the layout defines them.
 */
package com.ls.conga1990.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ls.conga1990.R;
import com.ls.conga1990.activity.AddRobotActivity;
import com.ls.conga1990.activity.StepTo5Activity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;

/**
 * 联网指示页面1
 */
public class SetNetWorkStep1Fragment extends BaseFragment {

    /**
     * Key under which newInstance stores the title argument.
     */
    private static final String KEY = "title";
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    private int gifId = 0;

    /**
     * 使用newInstance方式实例化
     */
    public static SetNetWorkStep1Fragment newInstance(String title) {
        // Created through newInstance so the title is kept in the arguments when the system
        // recreates the fragment.
        SetNetWorkStep1Fragment fragment = new SetNetWorkStep1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Glide.with(this).load(R.drawable.icon_e_connection_wifi).into(mIvGif);

        // The span runs from index 0 to the full text length, so the whole help text is underlined
        // like a link.
        SpannableString spannableString = new SpannableString(mTvHelp.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 下划线
        mTvHelp.setText(spannableString);
    }

    @OnClick({R.id.btn_comfirm, R.id.tv_help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comfirm:

                // Confirm moves on to the Wi-Fi step of the EZ pairing flow.
                Bundle bundle = new Bundle();
                // Same activity and key as the AP screen. Only the flag value differs.
                bundle.putString(AddRobotActivity.FLAG, AddRobotActivity.EZ_STEP);
                NavigationManager.startActivity(mActivity, StepTo5Activity.class, bundle);
                break;
            case R.id.tv_help:
                // The extras match the AP help link, except that the URL comes from the ez_flash
                // string.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);

                intent.putExtra("param_url", getResources().getString(R.string.ez_flash));

                intent.putExtra("param_mode", 0);
                intent.putExtra("title", getResources().getString(R.string.help_center));
                intent.putExtra("clickTime", System.currentTimeMillis());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setnet_1;
    }
}
