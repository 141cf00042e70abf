/*
 * Puts the recycler, refresh layout and get_all TextView into the fragment's fields, and routes
 * get_all clicks to onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores
 * quick repeat clicks. unbind clears the fields, removes that click listener, and throws if called
 * a second time.
 */
package com.dranorio.zyerp.allversion.carhouse.liste;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class NotPutCarFragment_ViewBinding implements Unbinder {
    private NotPutCarFragment target;

    /**
     * Keeps the get_all view so unbind can still remove its listener after the fragment's fields
     * are cleared.
     */
    private View view2131690067;

    @UiThread
    public NotPutCarFragment_ViewBinding(final NotPutCarFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // findRequiredView and then castView let one lookup serve both the mGetAll field and the
        // click binding.
        View view = Utils.findRequiredView(source, R.id.get_all, "field 'mGetAll' and method 'onViewClicked'");
        target.mGetAll = Utils.castView(view, R.id.get_all, "field 'mGetAll'", TextView.class);
        view2131690067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotPutCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
        target.mGetAll = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        view2131690067.setOnClickListener(null);
        view2131690067 = null;
    }
}
