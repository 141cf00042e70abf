/*
 * Finds the fragment's three bound views in the inflated layout, assigns them to its fields, and
 * clears them again on unbind. Butter Knife's findRequiredViewAsType throws if an id is absent or
 * the view has a different type.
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

public class ProduceBeginFragment_ViewBinding implements Unbinder {
  private ProduceBeginFragment target;

  @UiThread
  public ProduceBeginFragment_ViewBinding(ProduceBeginFragment target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceBeginFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after the bindings are cleared.
    target.mEmpty = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
