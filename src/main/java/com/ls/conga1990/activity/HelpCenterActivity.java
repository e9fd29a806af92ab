/*
 * Shows a help list of fourteen question entries, opens the matching answer screen when a row is
 * tapped, and offers a feedback entry. onCreate sets up the title bar, then the RecyclerView and
 * adapter, then fills deviceList and passes it to the adapter. Tapping row N sends the answer text
 * of deviceList entry N to HelpCenterAnswerActivity under the "answer" key.
 */
package com.ls.conga1990.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.HelpDeviceAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.HelpBean;

import java.util.ArrayList;

public class HelpCenterActivity extends BaseActivity
{

	private HelpDeviceAdapter mDeviceAdapter;
	@BindView(R.id.titlebar)
	TitleBar mTitleBar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Question and answer pairs; the list's item positions index directly into this list.
	 */
	private ArrayList<HelpBean> deviceList = new ArrayList<>();

	@Override
	protected int getLayoutID()
	{
		// Uses the choose-feedback layout, which supplies the titlebar, recyclerView and
		// layout_feedback ids bound here.
		return R.layout.activity_choose_feedback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mTitleBar.leftExit(this);

		// The adapter must exist before initDeviceList runs, because initDeviceList calls
		// setNewData on it; swapping these two calls would reach a null adapter.
		initAdapter();
		initDeviceList();
	}

	private void initDeviceList()
	{


				// Entries are added in string-resource order, so question 1 sits at position 0 and
				// question 14 at position 13.
				deviceList.add(new HelpBean(getString(R.string.laser_question_1), getString(R.string.laser_answer_1)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_2), getString(R.string.laser_answer_2)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_3), getString(R.string.laser_answer_3)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_4), getString(R.string.laser_answer_4)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_5), getString(R.string.laser_answer_5)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_6), getString(R.string.laser_answer_6)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_7), getString(R.string.laser_answer_7)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_8), getString(R.string.laser_answer_8)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_9), getString(R.string.laser_answer_9)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_10), getString(R.string.laser_answer_10)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_11), getString(R.string.laser_answer_11)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_12), getString(R.string.laser_answer_12)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_13), getString(R.string.laser_answer_13)));
				deviceList.add(new HelpBean(getString(R.string.laser_question_14), getString(R.string.laser_answer_14)));

		// The adapter receives deviceList itself, so the click handler's deviceList.get(position)
		// matches the row that was tapped.
		mDeviceAdapter.setNewData(deviceList);
	}

	@OnClick({R.id.layout_feedback})
	public void onViewClick(View view)
	{
		switch (view.getId()) {
			case R.id.layout_feedback:
				startActivity(FeedBackActivity.class);
				break;
		}
	}

	private void initAdapter()
	{
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		mDeviceAdapter = new HelpDeviceAdapter(this);
		recyclerView.setAdapter(mDeviceAdapter);
		// Example: tapping the first row gives position 0, so the intent carries laser_answer_1 as
		// its answer extra.
		mDeviceAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
			Intent intent = new Intent(HelpCenterActivity.this, HelpCenterAnswerActivity.class);
			String answer = deviceList.get(position).getAnswer();
			intent.putExtra("answer", answer);
			startActivity(intent);

		});

	}


	/**
	 * Opens WebViewActivity with the given URL, mode 0, the help center title and the current time
	 * in milliseconds as clickTime.
	 */
	public void setFaqUrl(String faqUrl)
	{
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("param_url", faqUrl);
		intent.putExtra("param_mode", 0);
		intent.putExtra("title", getResources().getString(R.string.help_center));
		intent.putExtra("clickTime", System.currentTimeMillis());
		startActivity(intent);
	}


}
