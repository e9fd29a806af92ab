/*
 * Lists cleaning records as rows of date, mode and duration, each with a delete area and a content
 * area. A click on either area goes to the matching listener set from outside, along with the
 * row's current adapter position, so the owner decides what deleting or opening a record does.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.CleanRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CleanRecordAdapter extends SimpleRecyclerAdapter<CleanRecordBean, CleanRecordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * One formatter is reused for every row; it formats in the device's default time zone.
     */
    private SimpleDateFormat df;

    public CleanRecordAdapter(Context mContext) {
        this.mContext = mContext;
        df = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_clean_record_item;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int position) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CleanRecordBean viewDataBean = getItem(position);
        // getCleanDate is taken as milliseconds since the epoch and shown in yyyy-MM-dd form.
        holder.mTvDate.setText(df.format(new Date(viewDataBean.getCleanDate())));
        holder.mTvArea.setText( viewDataBean.getMode());
        // Duration reads as the time label, two spaces, the minutes and " min", so a clean time of
        // 25 yields the label followed by "  25 min".
        holder.tvCleanTime.setText(mContext.getResources().getString(R.string.time)+"  "
                + viewDataBean.getCleanTime() + " min");
        // Set on every bind and checked at click time, so a delete listener set after binding
        // still works. The position is read when clicked rather than when bound, so it follows
        // earlier removals; it is -1 (NO_POSITION) if the row is no longer in the adapter.
        holder.mDeleteLayout.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                int p = holder.getAdapterPosition();
                onDeleteListener.delete(p);
            }
        });
        // Without a row listener the content stays unclickable, so its taps and long-presses reach
        // the row's own listeners (CleanRecordActivity).
        if (onItemListener != null) holder.mItemLayout.setOnClickListener(v -> {
            if (onItemListener != null) {
                int p = holder.getAdapterPosition();
                onItemListener.onItemClick(p);
            }
        });

    }

    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void delete(int positon);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemClick(int position);
    }

    public void setItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_clean_date)
        TextView mTvDate;
        @BindView(R.id.tv_clean_area)
        TextView mTvArea;
        @BindView(R.id.tv_clean_time)
        TextView tvCleanTime;
        @BindView(R.id.right)
        LinearLayout mDeleteLayout;
        @BindView(R.id.content)
        LinearLayout mItemLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
