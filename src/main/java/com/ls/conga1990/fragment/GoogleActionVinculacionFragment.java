/*
 * Shows a screen whose one action, the tips image, opens GoogleActionDetailFragment through
 * NavigationManager; initContentView only passes the host activity to the title bar.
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

public class GoogleActionVinculacionFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img_tips)
    ImageView imgTips;

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_google_action_vinculacion;
    }


    @OnClick(R.id.img_tips)
    public void onViewClicked(View view) {
        // The switch has a single case, so a click from any other view id does nothing.
        switch (view.getId()) {
            case R.id.img_tips:
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build()
                        .setFragmentId(GoogleActionDetailFragment.class.getSimpleName()));
                break;
        }
    }
}
