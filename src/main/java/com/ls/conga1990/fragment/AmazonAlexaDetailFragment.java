/*
 * Shows the fragment_amazon_alexa_detail layout, and its only behaviour is the title bar's left
 * control.
 */
package com.ls.conga1990.fragment;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;

/**
 * A static page on linking Amazon Alexa, the twin of GoogleActionDetailFragment.
 */
public class AmazonAlexaDetailFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amazon_alexa_detail;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // leftExit(mActivity) ties the title bar's left control to the host activity, after super
        // has set up the views.
        titlebar.leftExit(mActivity);
    }
}
