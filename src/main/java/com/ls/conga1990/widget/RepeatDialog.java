package com.ls.conga1990.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ls.conga1990.R;
import com.ls.conga1990.adapter.WeekAdapter;
import com.ls.conga1990.base.BaseDialogFragment;
import com.ls.conga1990.bean.WeekBean;

import java.util.ArrayList;

/**
 * Week-day picker for an appointment's repeat. The "period" argument holds the checked day
 * indexes (0 is Sunday); confirm hands the checked ones, ascending, to the host activity.
 */
public class RepeatDialog extends BaseDialogFragment {
    private WeekAdapter weekAdapter;

    public interface FragmentInteraction {
        /**
         * @param list checked day indexes; empty means the appointment never repeats
         */
        void getChooseWeek(ArrayList<Integer> list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_repeat;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvWeek = view.findViewById(R.id.rv_week);
        rvWeek.setLayoutManager(new LinearLayoutManager(getContext()));
        weekAdapter = new WeekAdapter(getContext());
        rvWeek.setAdapter(weekAdapter);
        weekAdapter.setNewData(new WeekBean().getList(getContext()));
        ArrayList<Integer> period = getArguments() != null ? getArguments().getIntegerArrayList("period") : null;
        // The rows run Monday to Sunday (WeekBean), so day index d sits at row (d + 6) % 7.
        if (period != null) {
            for (Integer day : period) {
                weekAdapter.getItem((day + 6) % 7).setCheck(true);
            }
        }
        weekAdapter.setOnItemClickListener((parent, holder, position) -> {
            WeekBean bean = weekAdapter.getItem(position);
            bean.setCheck(!bean.isCheck());
            weekAdapter.notifyItemChanged(position);
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            ArrayList<Integer> list = new ArrayList<>();
            for (int day = 0; day < weekAdapter.getItemCount(); day++) {
                if (weekAdapter.getItem((day + 6) % 7).isCheck()) {
                    list.add(day);
                }
            }
            ((FragmentInteraction) getActivity()).getChooseWeek(list);
            dismissDialog();
        });
    }
}
