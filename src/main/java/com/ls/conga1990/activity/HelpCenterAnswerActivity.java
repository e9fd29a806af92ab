/*
 * Shows a single help answer: the title bar gets a back action, and the text view shows the
 * "answer" extra that HelpCenterActivity puts on the intent.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;

public class HelpCenterAnswerActivity extends BaseActivity
{
	@BindView(R.id.titlebar)
	TitleBar titleBar;
	@BindView(R.id.tv_answer)
	TextView tvAnswer;

	@Override
	protected int getLayoutID()
	{
		return R.layout.activity_help_center_answer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// titleBar and tvAnswer are used right after super.onCreate, so they must be set by the
		// time it returns.
		super.onCreate(savedInstanceState);
		titleBar.leftExit(this);

		Intent intent = getIntent();
		String answer = intent.getStringExtra("answer");
		tvAnswer.setText(answer);
	}
}
