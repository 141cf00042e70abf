/*
 * Binds the empty view, the recycler and the refresh layout that ProduceNotBeginFragment uses,
 * looking them up in its inflated layout by id, and clears those fields on unbind.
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

public class ProduceNotBeginFragment_ViewBinding implements Unbinder {
  private ProduceNotBeginFragment target;

  @UiThread
  public ProduceNotBeginFragment_ViewBinding(ProduceNotBeginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is missing from the
    // layout or has the wrong view type.
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceNotBeginFragment target = this.target;
    // unbind may run only once; clearing target on the next line makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
