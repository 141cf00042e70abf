/*
 * Connects NotCarListFragment's two view fields to the recycler and refresh layout found in the
 * given view, and clears them on unbind. findRequiredViewAsType fails if a view is missing or is
 * of the wrong type. Unbind works once; a second call throws IllegalStateException.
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

public class NotCarListFragment_ViewBinding implements Unbinder {
  private NotCarListFragment target;

  @UiThread
  public NotCarListFragment_ViewBinding(NotCarListFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
