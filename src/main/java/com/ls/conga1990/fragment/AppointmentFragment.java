/*
 * Keeps a device's weekly schedule as seven timers under the task "task01", one per day mask and
 * each at 09:00, and lists them in a refreshable RecyclerView. Every refresh calls initData,
 * whether it comes from resuming, a RefreshData event or a pull. initData fetches the timers and
 * then shows them, removes one and fetches again, or builds the set when there is none. Building
 * chains callbacks: addAppointment adds seven timers one by one, then closeAppointment disables
 * them one by one, then initData fetches the result. The fields addedCount, closeIndex and repeat
 * carry each chain's position from one callback to the next.
 */
package com.ls.conga1990.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.adapter.AppointmentAdapter;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.base.BaseFragment;
import com.ls.conga1990.bean.RefreshData;
import com.ls.conga1990.widget.ModifyScheduleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppointmentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private AppointmentAdapter adapter;
    private String devId;
    private String time ="";
    private String pid = "";
    /**
     * The command each timer carries, filled once in onViewCreated with a single entry chosen by
     * the device's pid.
     */
    private Map<String, Object> commandMap = new HashMap<>();
    /**
     * How many timers the current build round has added, from 0 to 7; it decides the next mask.
     */
    private int addedCount = 0;
    /**
     * Seven-character day mask for the next timer to add; its single 1 moves one place right after
     * each successful add.
     */
    private String repeat = "1000000";
    /**
     * Index in the fetched list of the next timer that closeAppointment disables, from 0 to 7.
     */
    private int closeIndex =0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BaseFragment.initContentView has registered already; a second register throws.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // initRecyclerView reads pid from the arguments, so it must run before the pid check
        // below, which would otherwise test the empty default.
        initRecyclerView();
        // A pid in D900List gets dp "3" = "smart", one in D200List gets dp "3" = "random", and any
        // other pid gets dp "102" = "clean_auto".
        if(Constant.D900List.contains(pid)){
            commandMap.put("3","smart");
        }else if (Constant.D200List.contains(pid)){
            commandMap.put("3","random");
        }else {
            commandMap.put("102","clean_auto");
        }
    }

    /**
     * A RefreshData posted on the bus starts the same reload as a pull, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshData data) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Matches the register in onViewCreated, so RefreshData is no longer delivered once the
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        // Needs arguments holding "devId" and "pid"; a fragment created without arguments fails
        // here.
        devId = getArguments().getString("devId");
        pid = getArguments().getString("pid");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AppointmentAdapter((BaseActivity) getActivity(), devId);
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setEnableLoadMore(false);
        // Both pull-to-refresh and autoRefresh lead to initData. Load-more is off because one
        // fetch returns the whole schedule.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());

        // Tapping a timer opens ModifyScheduleDialog with that timer's time, mask, timer id and dp
        // id, plus the device id and pid.
        adapter.setOnItemClickListener((parent, holder, position) -> {
            Timer bean = adapter.getItem(position);
            ModifyScheduleDialog dialog = new ModifyScheduleDialog();
            Bundle bundle = new Bundle();
            bundle.putString("time", bean.getTime());
            bundle.putString("repeat", bean.getLoops());
            bundle.putString("timeId", bean.getTimerId());
            bundle.putString("dpId", bean.getDpId());
            bundle.putString("devId", devId);
            bundle.putString("pid", pid);
            dialog.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialog.show(fragmentTransaction, "df");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, which also covers the first load.
        mRefreshLayout.autoRefresh();
    }

    private void initData() {
        // With no list, the seven timers are built. With a wrong size or repeated masks, one timer
        // is removed and the fetch runs again. With seven distinct masks, the list is sorted and
        // shown.
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask("task01", devId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                if(timerTask.getTimerList() == null){
                    // A new round of creation starts from the first mask and timer.
                    addedCount = 0;
                    closeIndex = 0;
                    repeat = "1000000";
                    addAppointment();
                }else if(timerTask.getTimerList().size() != 7){
                    removeAllAppointment(timerTask);
                }else if (!isHas7Day(timerTask.getTimerList())){
                    removeAllAppointment(timerTask);
                }else if(mRefreshLayout != null){
                    mRefreshLayout.finishRefresh();
                    ArrayList<Timer> list = sortTimerList(timerTask.getTimerList());
                    adapter.setNewData(list);
                }
            }

            @Override
            public void onError(String s, String s1) {
                showOneToast(s1);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void removeAllAppointment(TimerTask timerTask) {
        // Removes only the first timer per call. The success callback fetches again, so a bad set
        // is cleared one timer per round trip until initData accepts the state.
        Timer timer = timerTask.getTimerList().get(0);
        Log.i("Alex","删除:"+timer.getTimerId());
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask("task01", devId, timer.getTimerId(), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                initData();
            }

            @Override
            public void onError(String s, String s1) {
                showOneToast(s1);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Adds one timer with the current mask. Each success advances addedCount and the mask and adds the
     * next, until seven exist. Then the new list is fetched and disabled.
     */
    private void addAppointment() {
        // Every timer in the set fires at 09:00; only the mask differs.
        time = "09:00";
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("task01", devId, repeat, commandMap, time, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                 addedCount++;

                // Trace: the first add uses "1000000", and its success makes addedCount 1 and the
                // mask "0100000". The sixth success gives "0000001", and the seventh reaches 7 and
                // takes the else branch.
                if(addedCount < 7){

                    Log.i("Alex","日期来了:"+addedCount);
                    if(addedCount == 1){
                        repeat = "0100000";
                    }else if( addedCount == 2){
                        repeat = "0010000";
                    }else if( addedCount == 3){
                        repeat = "0001000";
                    }else if( addedCount == 4){
                        repeat = "0000100";
                    }else if( addedCount == 5){
                        repeat = "0000010";
                    }else if( addedCount == 6){
                        repeat = "0000001";
                    }
                    addAppointment();
                }else {
                    // Fetches the new set so closeAppointment has the ids of the timers it
                    // disables.
                    TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask("task01", devId, new IGetTimerWithTaskCallback() {
                        @Override
                        public void onSuccess(TimerTask timerTask) {
                            closeAppointment(timerTask);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            showOneToast(s1);
                            mRefreshLayout.finishRefresh();
                        }
                    });
                }
            }

            @Override
            public void onError(String s, String s1) {
                showOneToast(s1);
                // A failure ends this round; the next refresh clears the partial set and starts again.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    // 依次关闭7个定时
    private void closeAppointment(TimerTask timerTask) {
        try {
            // Disables timers one at a time in list order. Each success moves closeIndex on, and after the
            // seventh initData re-reads the list.
            if(closeIndex < 7){
                // Reads from the same fetched list each time. If the list has no entry at
                // closeIndex, get throws and the catch below stops the refresh.
                Timer timer = timerTask.getTimerList().get(closeIndex);
                TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask("task01", devId, timer.getTimerId(), false, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        closeIndex++;
                        if(closeIndex < 7){
                            Log.i("Alex","关闭定时"+closeIndex);
                            closeAppointment(timerTask);
                        }else {
                            // With all seven disabled, initData fetches again. The list is no
                            // longer null, so that pass sorts and shows it when the masks are
                            // distinct.
                            initData();
                        }
                    }

                    @Override
                    public void onError(String s, String s1) {
                        showOneToast(s1);
                        mRefreshLayout.finishRefresh();
                    }
                });

            }
        }catch (Exception e){
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Reorders in place: "0100000" goes to index 0, each later position of the 1 to the next
     * index, and "1000000" to index 6. After a swap, i steps back so the entry now at i is checked
     * again. Example: at i = 0 in [1000000, 0100000, ...], indices 0 and 6 swap, and index 0 is
     * rechecked. initData calls this only with seven timers whose masks are distinct, and the
     * swaps up to index 6 need that.
     */
    private ArrayList<Timer> sortTimerList(ArrayList<Timer> list) {
        for (int i = 0; i < list.size(); i++) {
            Timer bean = list.get(i);
            if(bean.getLoops().equals("0100000")){
                if(i != 0 ){
                    Collections.swap(list,0,i);
                    i = i-1;
                }

            }else if (bean.getLoops().equals("0010000")){
                if(i != 1 ){
                    Collections.swap(list,1,i);
                    i = i-1;
                }
            }else if (bean.getLoops().equals("0001000")){
                if(i != 2 ){
                    Collections.swap(list,2,i);
                    i = i-1;
                }
            }else if (bean.getLoops().equals("0000100")){
                if(i != 3 ){
                    Collections.swap(list,3,i);
                    i = i-1;
                }
            }else if (bean.getLoops().equals("0000010")){
                if(i != 4 ){
                    Collections.swap(list,4,i);
                    i = i-1;
                }
            }else if (bean.getLoops().equals("0000001")){
                if(i != 5 ){
                    Collections.swap(list,5,i);
                    i = i-1;
                }
            }else if (bean.getLoops().equals("1000000")){
                if(i != 6 ){
                    Collections.swap(list,6,i);
                    i = i-1;
                }
            }
        }

        return list;
    }

    /**
     * Compares the loops of each of the first seven timers with every other one and returns false
     * on any match. True means seven distinct masks, though not which masks they are. Needs at
     * least seven entries.
     */
    private boolean isHas7Day(ArrayList<Timer> list) {
        boolean bool = true;
        ArrayList<String> loopsList = new ArrayList<>();
        loopsList.add("0");
        loopsList.add("0");
        loopsList.add("0");
        loopsList.add("0");
        loopsList.add("0");
        loopsList.add("0");
        loopsList.add("0");

        for (int i = 0; i < 7; i++) {
            Timer timer1 = list.get(i);
            for (int j = 0; j < 7; j++) {
                Timer timer2 = list.get(j);
                if (j == i) {
                    continue;
                }
                if(timer2.getLoops().equals(timer1.getLoops())){
                  bool = false;
                  break;
                }
            }
        }

        return bool;
    }


}
