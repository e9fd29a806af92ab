/*
 * Shows the Alexa screen. It has a vertical list of items built from AmazonAlexaBean, two tabs
 * that switch between that list and an order panel, and two entries that open other fragments
 * through NavigationManager. Clicks on the four listed views all arrive at onViewClicked, which
 * branches on the view id.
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
import com.ls.conga1990.adapter.AmazonAlexaAdapter;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.AmazonAlexaBean;
import com.ls.conga1990.manager.NavigationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 亚马逊 Alexa
 */
public class AmazonAlexaFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.layout_skill)
    LinearLayout layoutSkill;
    @BindView(R.id.tv_lamadas)
    TextView tvLamadas;
    @BindView(R.id.tv_ordenes)
    TextView tvOrdenes;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.img_tips)
    ImageView imgTips;

    /**
     * Backing list handed to the adapter; initViewData appends beans to it rather than replacing
     * its contents.
     */
    private List<AmazonAlexaBean> alexaBeans = new ArrayList<>();
    private AmazonAlexaAdapter amazonAlexaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amazon_alexa;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.leftExit(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        amazonAlexaAdapter = new AmazonAlexaAdapter(mActivity);
        recyclerView.setAdapter(amazonAlexaAdapter);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        alexaBeans.addAll(new AmazonAlexaBean().getAlexaBeans(mActivity));
        amazonAlexaAdapter.setNewData(alexaBeans);
    }

    /**
     * The ids listed here must match the views the binding class wires to this method; a click
     * whose id has no case does nothing.
     */
    @OnClick({R.id.layout_skill, R.id.tv_lamadas, R.id.tv_ordenes, R.id.img_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_skill:
                // Opens the skill screen, identified only by its fragment id string.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId("AmazonAlexaSkillFragment"));
                break;
            case R.id.tv_lamadas:
                // The two tabs are exclusive: the selected tab gets the highlight background and
                // the other gets none, and only one of the list and the order panel is visible.
                tvLamadas.setBackground(getResources().getDrawable(R.drawable.shape_model_sel));
                tvOrdenes.setBackground(null);
                recyclerView.setVisibility(View.VISIBLE);
                layoutOrder.setVisibility(View.GONE);
                break;
            case R.id.tv_ordenes:
                tvLamadas.setBackground(null);
                tvOrdenes.setBackground(getResources().getDrawable(R.drawable.shape_model_sel));
                recyclerView.setVisibility(View.GONE);
                layoutOrder.setVisibility(View.VISIBLE);
                break;
            case R.id.img_tips:
                // Opens the detail screen, identified only by its fragment id string.
                NavigationManager.startFragmentManager(getContext(), new NavigationManager.Build().setFragmentId("AmazonAlexaDetailFragment"));
                break;
        }
    }
}
