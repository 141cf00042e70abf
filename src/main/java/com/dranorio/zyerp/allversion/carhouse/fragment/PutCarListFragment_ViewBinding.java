/*
 * Puts the fragment's RecyclerView and SmartRefreshLayout into its fields from the inflated view,
 * and fails at bind time if either id is missing or has another view type. unbind clears both
 * fields again.
 */
package com.dranorio.zyerp.allversion.carhouse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class PutCarListFragment_ViewBinding implements Unbinder {
    private PutCarListFragment target;

    @UiThread
    public PutCarListFragment_ViewBinding(PutCarListFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutCarListFragment target = this.target;
        // unbind may run only once: this.target is cleared on the next line, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
