/*
 * Butter Knife binding for SaleSelectListActivity that assigns the top bar and the recycler view
 * from the source view, which defaults to the window's decor view. It installs no click listeners,
 * because row taps are handled by the adapter. unbind nulls both fields and throws if it is called
 * a second time.
 */
package com.dranorio.zyerp.allversion.produce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class SaleSelectListActivity_ViewBinding implements Unbinder {
  private SaleSelectListActivity target;

  @UiThread
  public SaleSelectListActivity_ViewBinding(SaleSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleSelectListActivity_ViewBinding(SaleSelectListActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
  }
}
