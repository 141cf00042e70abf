/*
 * Connects the three view fields of Activity_Early_List to views found by id. The constructor
 * fills the fields, and unbind clears them again; a second unbind throws.
 */
package com.dranorio.zyerp.allversion.early;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class Activity_Early_List_ViewBinding implements Unbinder {
  private Activity_Early_List target;

  @UiThread
  public Activity_Early_List_ViewBinding(Activity_Early_List target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Early_List_ViewBinding(Activity_Early_List target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // layout and field types must match.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Early_List target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
