/*
 * Shows the two network-setup modes as swipeable tabs. initData builds parallel lists of titles
 * and fragments: the EZ-mode fragment is at index 0 and the compatibility (AP) fragment at index
 * 1. A FragmentPagerAdapter serves both lists to the ViewPager. setupWithViewPager then links the
 * TabLayout to the pager, so tab selection and swiping stay in step.
 */
package com.ls.conga1990.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.google.android.material.tabs.TabLayout;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.fragment.SetNetWorkStep1ApFragment;
import com.ls.conga1990.fragment.SetNetWorkStep1Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置网络步骤页
 */
public class SetNetWorkStepActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * listTitles and fragments must have the same length and order, because getCount uses
     * fragments while getPageTitle indexes listTitles.
     */
    private List<String> listTitles;
    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        initData();
    }

    private void initData() {
        // tab数据
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add(getString(R.string.ez_mode));
        listTitles.add(getString(R.string.compatibility_mode));
        for (int i = 0; i < listTitles.size(); i++) {
            // Adds a tab for each title. setupWithViewPager below fills the tabs again from the
            // adapter's page titles.
            mTabLayout.addTab(mTabLayout.newTab().setText(listTitles.get(i)));
        }

        // Each fragment receives the title of its tab through newInstance.
        SetNetWorkStep1Fragment fragment1 = SetNetWorkStep1Fragment.newInstance(listTitles.get(0));
        SetNetWorkStep1ApFragment fragment2 = SetNetWorkStep1ApFragment.newInstance(listTitles.get(1));

        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragments are built in advance, so getItem returns the same instance for
                // each position: 0 gives the EZ fragment and 1 gives the AP fragment.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position);
            }
        };
        mViewPager.setAdapter(adapter);
        // Links the tabs and the pager both ways; it must come after setAdapter so the tabs can
        // read the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_network;
    }

}
