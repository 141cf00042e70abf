/*
 * Links RoleMainActivity's top bar, list and refresh-layout fields to views with matching ids
 * under a root view. It binds no click methods, so unbind only clears the three fields. A second
 * unbind throws.
 */
package com.dranorio.zyerp.allversion.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class RoleMainActivity_ViewBinding implements Unbinder {
  private RoleMainActivity target;

  @UiThread
  public RoleMainActivity_ViewBinding(RoleMainActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleMainActivity_ViewBinding(RoleMainActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleMainActivity target = this.target;
    // Clearing the target first makes any later unbind call fail instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
