/*
 * Shows a static page whose only bound view is the title bar, and hands the host activity to the
 * title bar's leftExit.
 */
package com.ls.conga1990.fragment;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;

public class GoogleActionDetailFragment extends BaseFragment {


    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_google_action_detail;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
    }

    @Override
    public void initViewData() {
        // Loads nothing beyond what the base class does.
        super.initViewData();

    }

}
