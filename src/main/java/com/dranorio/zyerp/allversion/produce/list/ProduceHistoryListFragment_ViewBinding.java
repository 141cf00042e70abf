/*
 * Binds the fragment's three view fields by id from the given root view and clears them on unbind.
 * findRequiredViewAsType fails if a view is missing or has a different type.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class ProduceHistoryListFragment_ViewBinding implements Unbinder {
  private ProduceHistoryListFragment target;

  @UiThread
  public ProduceHistoryListFragment_ViewBinding(ProduceHistoryListFragment target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceHistoryListFragment target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
