/*
 * Shows a help menu whose five rows open a FAQ page, an email draft, the phone dialer, a store
 * page and the onboarding guide. initViewEvent registers this fragment as the click listener on
 * each bound row. onClick then dispatches by view id to one private helper per action. Web pages
 * open in WebViewActivity with the address passed as an intent extra. Email and calls go to
 * whichever system apps handle those intents.
 */
package com.ls.conga1990.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.activity.GuidePageActivity;
import com.ls.conga1990.activity.WebViewActivity;
import com.ls.conga1990.base.BaseFragment;

public class HelpFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ll_faq)
    LinearLayout llFaq;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.fl_cecotec_es)
    FrameLayout flCecotecEs;
    @BindView(R.id.ll_on_boarding)
    LinearLayout llOnBoarding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initContentView() {
        super.initContentView();

    }

    @Override
    public void initViewData() {
        super.initViewData();
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        titlebar.leftExit(mActivity);
        llFaq.setOnClickListener(this);
        llMail.setOnClickListener(this);
        llCall.setOnClickListener(this);
        flCecotecEs.setOnClickListener(this);
        llOnBoarding.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.ll_faq:
                startWeb("https://support.example/robots-aspiradores");
                break;
            case R.id.ll_mail:
                sendEmail();
                break;
            case R.id.ll_call:
                callPhone();
                break;
            case R.id.fl_cecotec_es:
                startWeb("https://store.example/es/");
                break;
            case R.id.ll_on_boarding:
                startGuide();
                break;
        }
    }

    private void sendEmail() {
        // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme, so the user
        // chooses among email clients; if none exists, startActivity throws
        // ActivityNotFoundException.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:apps@mail.example"));
        startActivity(data);

    }

    private void callPhone() {
        Uri uri = Uri.parse("tel:+00 000 000 000");
        // ACTION_DIAL puts the number into the dialer without placing the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    private void startWeb(String url) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", 0);
        intent.putExtra("title", "");
        intent.putExtra("clickTime", System.currentTimeMillis());
        // A negative request code makes startActivityForResult behave like startActivity, so no
        // result is delivered back to this fragment.
        startActivityForResult(intent, -1);
    }

    private void startGuide(){
        Intent intent = new Intent(mActivity, GuidePageActivity.class);
        Bundle bundle = new Bundle();
        // "isFrom" set to "help" tells GuidePageActivity which screen launched it.
        bundle.putString("isFrom", "help");
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
