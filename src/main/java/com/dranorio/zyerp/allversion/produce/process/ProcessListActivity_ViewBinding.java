/*
 * Binds ProcessListActivity's top bar and recycler fields to the views with ids topbar and
 * recycler, and clears both fields on unbind. The one-argument constructor searches under the
 * window's decor view; the two-argument one searches under any given root.
 */
package com.dranorio.zyerp.allversion.produce.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ProcessListActivity_ViewBinding implements Unbinder {
    private ProcessListActivity target;

    @UiThread
    public ProcessListActivity_ViewBinding(ProcessListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProcessListActivity_ViewBinding(ProcessListActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcessListActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mRecycler = null;
    }
}
