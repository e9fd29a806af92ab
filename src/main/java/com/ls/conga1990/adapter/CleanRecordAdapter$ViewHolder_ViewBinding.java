/*
 * Attaches the five views of CleanRecordAdapter.ViewHolder to ids in a cleaning-record row and
 * detaches them on unbind; ButterKnife.bind in the holder's constructor locates this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.ls.conga1990.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ls.conga1990.R;

public class CleanRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CleanRecordAdapter.ViewHolder target;

  public CleanRecordAdapter$ViewHolder_ViewBinding(CleanRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_clean_date, "field 'mTvDate'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_clean_area, "field 'mTvArea'", TextView.class);
    target.tvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'tvCleanTime'", TextView.class);
    // The ids right and content are the row's delete area and main content layout; both must be
    // LinearLayouts or the lookup throws.
    target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.right, "field 'mDeleteLayout'", LinearLayout.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CleanRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail at the check above.
    this.target = null;

    target.mTvDate = null;
    target.mTvArea = null;
    target.tvCleanTime = null;
    target.mDeleteLayout = null;
    target.mItemLayout = null;
  }
}
