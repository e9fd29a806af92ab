/*
 * Shows the fragment_amazon_alexa_skill layout. The title bar's left control goes through leftExit
 * on the host activity, and tapping the tip icon opens the Alexa detail page through
 * NavigationManager.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;

/**
 * The Alexa skill page, the twin of GoogleActionVinculacionFragment: its tip icon opens
 * AmazonAlexaDetailFragment.
 */
public class AmazonAlexaSkillFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img_tips)
    ImageView imgTips;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amazon_alexa_skill;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
    }

    @OnClick(R.id.img_tips)
    public void onViewClicked(View view) {
        // The detail page is requested by its simple class name, so renaming
        // AmazonAlexaDetailFragment changes the id that NavigationManager receives.
        NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build()
                .setFragmentId(AmazonAlexaDetailFragment.class.getSimpleName()));
    }
}
