/*
 * Connects Activity_Inventory_List's three view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks up topbar, mRecycler and mRefreshLayout by id in the given view.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
 * in its message. unbind nulls the fields and may run only once per binding.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class Activity_Inventory_List_ViewBinding implements Unbinder {
    private Activity_Inventory_List target;

    @UiThread
    public Activity_Inventory_List_ViewBinding(Activity_Inventory_List target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_Inventory_List_ViewBinding(Activity_Inventory_List target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_Inventory_List target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
