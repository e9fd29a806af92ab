/*
 * Sends the user's feedback through a mail app. Tapping send builds an ACTION_SENDTO intent with a
 * mailto address, the feedback title string as subject and the typed text as body, and starts it.
 * The text is not checked first, so an empty body still opens a draft.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;

/**
 * 意见反馈: the typed text goes out as an e-mail to the support address HelpFragment writes to.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ((TitleBar) findViewById(R.id.titlebar)).leftExit(this);
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the matching apps to e-mail clients, unlike
            // ACTION_SEND.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:apps@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.screens_feedback));
            intent.putExtra(Intent.EXTRA_TEXT, etContent.getText().toString());
            startActivity(intent);
        });
    }
}
