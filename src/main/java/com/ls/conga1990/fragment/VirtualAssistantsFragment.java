/*
 * Shows a titled screen with two rows, one for Alexa and one for Google, and opens the matching
 * fragment when a row is tapped. The layout comes from getLayoutId.
 * VirtualAssistantsFragment_ViewBinding fills the fields and routes clicks, and onViewClicked
 * picks the target screen by the clicked view's id.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.manager.NavigationManager;

public class VirtualAssistantsFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_alexa)
    LinearLayout layoutAlexa;
    @BindView(R.id.layout_google)
    LinearLayout layoutGoogle;

    public VirtualAssistantsFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_virtual_assistants;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
    }

    @OnClick({R.id.layout_alexa, R.id.layout_google})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are wired, so these two cases cover every call.
        switch (view.getId()) {
            case R.id.layout_alexa:
                // The screen to open is passed as a plain string, so renaming that class does not
                // update it.
                NavigationManager.startFragmentManager(getContext(),
                        new NavigationManager.Build().setFragmentId("AmazonAlexaFragment"));
                break;
            case R.id.layout_google:
                NavigationManager.startFragmentManager(getContext(),
                        new NavigationManager.Build().setFragmentId("GoogleActionFragment"));
                break;
        }
    }
}
