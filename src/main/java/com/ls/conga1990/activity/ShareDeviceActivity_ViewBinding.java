/*
 * Fills the ShareDeviceActivity fields marked @BindView with the views found under the given root,
 * and sends clicks on the add-share button to the activity's onViewClick. The button is kept in a
 * field so that unbind can remove its listener. unbind clears every bound field and throws if the
 * bindings were already cleared.
 */
package com.ls.conga1990.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.ls.conga1990.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShareDeviceActivity_ViewBinding implements Unbinder {
    private ShareDeviceActivity target;

    private View view7f09031c;

    public ShareDeviceActivity_ViewBinding(ShareDeviceActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDeviceActivity_ViewBinding(final ShareDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Required lookups throw when an id is missing or the view has another type, so the
        // activity's null checks on mRefreshLayout only come into play after unbind.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_share, "method 'onViewClick'");
        view7f09031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.mTitleBar = null;
        target.emptyView = null;

        view7f09031c.setOnClickListener(null);
        view7f09031c = null;
    }
}
