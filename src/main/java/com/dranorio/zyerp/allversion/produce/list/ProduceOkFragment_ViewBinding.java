/*
 * Connects the fragment's empty view, list and refresh layout fields to the views with matching
 * ids in the inflated layout, failing if any is missing, and sets them back to null on unbind.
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

public class ProduceOkFragment_ViewBinding implements Unbinder {
  private ProduceOkFragment target;

  @UiThread
  public ProduceOkFragment_ViewBinding(ProduceOkFragment target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceOkFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
