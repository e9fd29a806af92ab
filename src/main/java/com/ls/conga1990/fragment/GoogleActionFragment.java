/*
 * Shows a screen with a list of items built by GoogleActionBean and two tappable areas that open
 * further screens through NavigationManager. initContentView creates the RecyclerView's layout
 * manager and adapter. initViewData then fills that adapter, so it must run afterwards or its
 * setNewData call throws a NullPointerException. Taps on the skill layout and the tips image reach
 * onViewClicked, which picks the next screen by the tapped view's id.
 */
package com.ls.conga1990.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.GoogleActionAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.GoogleActionBean;
import com.ls.conga1990.manager.NavigationManager;

import java.util.ArrayList;
import java.util.List;

public class GoogleActionFragment extends BaseFragment {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_skill)
    LinearLayout layoutSkill;
    @BindView(R.id.tv_ordenes)
    TextView tvOrdenes;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_tips)
    ImageView imgTips;
    private GoogleActionAdapter googleActionAdapter;
    /**
     * Backing list for the adapter; it starts empty and is only ever appended to.
     */
    List<GoogleActionBean> beans = new ArrayList<>();
    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        googleActionAdapter = new GoogleActionAdapter(mActivity);
        recyclerView.setAdapter(googleActionAdapter);

    }

    @Override
    public void initViewData() {
        super.initViewData();
        // addAll appends to what the list already holds, so running this again adds the returned
        // items a second time.
        beans.addAll( new GoogleActionBean().getGoogleBeanBeans(mActivity));
        // The adapter receives this same list instance, not a new one.
        googleActionAdapter.setNewData(beans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_google_action;
    }


    /**
     * Both ids share one handler, so the switch on the view id is what separates the two taps.
     */
    @OnClick({R.id.layout_skill, R.id.img_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_skill:
                // The target screen is named by its class's simple name, here
                // "GoogleActionVinculacionFragment", so renaming that class changes the id passed
                // to NavigationManager.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build()
                        .setFragmentId(GoogleActionVinculacionFragment.class.getSimpleName()));
                break;
            case R.id.img_tips:
                // Opens the same detail screen that GoogleActionVinculacionFragment's tips image
                // opens.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build()
                        .setFragmentId(GoogleActionDetailFragment.class.getSimpleName()));
                break;
        }
    }
}
