/*
 * Fills a DeviceAdapter.ViewHolder's name, state, icon and card fields with views found by id in
 * an item view, and sets them back to null on unbind.
 */
package com.ls.conga1990.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class DeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceAdapter.ViewHolder target;

    /**
     * Each of the four lookups needs its id to exist with the stated type, so a layout that lacks
     * one fails here rather than on first use.
     */
    public DeviceAdapter$ViewHolder_ViewBinding(DeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        DeviceAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvState = null;
        target.mIvIcon = null;
        target.cardView = null;
    }
}
