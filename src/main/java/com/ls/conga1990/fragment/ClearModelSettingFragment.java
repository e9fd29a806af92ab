/*
 * Lists cleaning modes and confirms the chosen one from the title bar's right button.
 * setCleanModel must run before initContentView, because the preselect loop calls equals on
 * cleanModel. On confirm, the code optionally pushes the mode to the device and posts it over
 * EventBus, then closes the activity. The left button closes the activity without posting
 * anything.
 */
package com.ls.conga1990.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.ClearModelSettingAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.ClearModelSettingBean;
import com.ls.conga1990.manager.NavigationManager;
import com.ls.conga1990.utils.CommandUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ClearModelSettingFragment extends BaseFragment {
    ClearModelSettingAdapter settingAdapter;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.rv_clear_model)
    RecyclerView rvClearModel;
    /**
     * Holds the caller's preselected mode and is overwritten with the chosen one on confirm.
     */
    private String cleanModel;
    private boolean isSendDp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clear_model_setting;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        titlebar.setRightOnClickListener((view) -> {
            cleanModel = settingAdapter.getData().get(settingAdapter.getCurrentPosition()).getModel();
            // The mode is pushed to the device only after setSendDp(true). The EventBus post and
            // the finish happen in either case.
            if (isSendDp)
                sendClearDp();
            EventBus.getDefault().post(new NavigationManager.Build()
                    .setFragmentId("ClearModelSettingFragment")
                    .setCleanModel(cleanModel));
            NavigationManager.finishActivity(mActivity);
        });
        titlebar.setLeftOnClickListener((view) -> NavigationManager.finishActivity(mActivity));
        settingAdapter = new ClearModelSettingAdapter(mActivity);
        rvClearModel.setLayoutManager(new LinearLayoutManager(mActivity));
        rvClearModel.setAdapter(settingAdapter);
        settingAdapter.setNewData(new ClearModelSettingBean().getList(mActivity));
        // If several entries match, the last one wins. If none match, the adapter keeps its
        // initial position.
        for (int i = 0; i < settingAdapter.getData().size(); i++) {
            if (cleanModel.equals(settingAdapter.getData().get(i).getModel())) {
                settingAdapter.setCurrentPosition(i);
            }
        }
    }

    private void sendClearDp() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(Constant.commandMap.get("CLEAN_AUTO").getDp(), cleanModel);
        // getContext() must be a BaseActivity or this cast throws.
        CommandUtils.pushCommand((BaseActivity) getContext(), getTuyaDevice(), hashMap);
    }

    @Override
    public void initViewEvent() {
        super.initViewEvent();
        // A tap only moves the selection, and nothing is sent until confirm.
        settingAdapter.setOnItemClickListener((parent, holder, position) -> {
            settingAdapter.setCurrentPosition(position);
        });
    }

    public void setCleanModel(String cleanModel) {
        this.cleanModel = cleanModel;
    }

    public void setSendDp(boolean sendDp) {
        isSendDp = sendDp;
    }
}
