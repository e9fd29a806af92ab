/*
 * Shows Message items in adapter_message_item rows whose icon, title and background color follow
 * the message type, with the date and content text. getItemLayoutId and createViewHolderInstance
 * are hooks of the SimpleRecyclerAdapter base, which also supplies getItem. Taps on the delete
 * strip and on the row body are reported as adapter positions to the listeners set through
 * setOnDeleteListener and setItemListener; with no listener set, a tap does nothing.
 */
package com.ls.conga1990.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ls.conga1990.R;
import com.ls.conga1990.base.adapter.SimpleRecyclerAdapter;
import com.ls.conga1990.bean.Message;

public class MessageAdapter extends SimpleRecyclerAdapter<Message, MessageAdapter.ViewHolder> {

    /**
     * Used only to resolve the background colors in onBindViewHolder.
     */
    private Context mContext;

    private OnDeleteListener onDeleteListener;
    public void setOnDeleteListener(OnDeleteListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    private OnItemListener onItemListener;
    public void setItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }


    public MessageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_message_item;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {

        // Listeners are attached once per holder rather than per bind, so they read the position
        // at tap time; getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's
        // position is unknown, and that value is passed on unchanged.
        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mDeleteLayout.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                int position = viewHolder.getAdapterPosition();
                onDeleteListener.delete(position);
            }
        });

        viewHolder.mItemLayout.setOnClickListener(v -> {
            if (onItemListener!= null) {
                int position = viewHolder.getAdapterPosition();
                onItemListener.onItemClick(position);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = getItem(position);

        // The title set here is always replaced by one of the branches below, so the shown title
        // depends only on getType().
        holder.mTvTitle.setText(message.getTitle());
        holder.mTvDate.setText(message.getData());
        holder.mTvContent.setText(message.getContent());

        // Type 1 uses the share_device title, and type 4 uses the error icon, gaojingxinxi title
        // and color_a62a2d background; every other type, e.g. 0 or 2, gets the info icon,
        // system_messages title and line_white_hint background.
        if (message.getType() == 0) {
            holder.mIvImg.setBackgroundResource(R.drawable.ic_info);
            holder.mTvTitle.setText(R.string.system_messages);
            holder.rlBackground.setBackgroundColor(mContext.getResources().getColor(R.color.line_white_hint));
        } else if (message.getType() == 1) {
            holder.mIvImg.setBackgroundResource(R.drawable.ic_info);
            holder.mTvTitle.setText(R.string.share_device);
            holder.rlBackground.setBackgroundColor(mContext.getResources().getColor(R.color.line_white_hint));
        } else if (message.getType() == 4) {
            holder.mIvImg.setBackgroundResource(R.drawable.error);
            holder.mTvTitle.setText(R.string.gaojingxinxi);
            holder.rlBackground.setBackgroundColor(mContext.getResources().getColor(R.color.color_a62a2d));
        } else {
            holder.mIvImg.setBackgroundResource(R.drawable.ic_info);
            holder.mTvTitle.setText(R.string.system_messages);
            holder.rlBackground.setBackgroundColor(mContext.getResources().getColor(R.color.line_white_hint));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.right)
        LinearLayout mDeleteLayout;//点击删除

        @BindView(R.id.content)
        LinearLayout mItemLayout;//item点击跳转

        @BindView(R.id.rl_background)
        RelativeLayout rlBackground;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through MessageAdapter$ViewHolder_ViewBinding; after this
            // call all seven fields are non-null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the holder's adapter position when the delete strip (id right) is tapped; this
     * adapter does not remove the item itself.
     */
    public interface OnDeleteListener {
        void delete(int pos);
    }

    public interface OnItemListener {
        void onItemClick(int pos);
    }
}
