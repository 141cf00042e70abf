/*
 * Looks up the three views that ClientConsultFragment declares with @BindView in its inflated
 * layout and stores them in its fields. unbind clears those fields again.
 */
package com.dranorio.zyerp.allversion.client.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.dranorio.zyerp.R;

public class ClientConsultFragment_ViewBinding implements Unbinder {
  private ClientConsultFragment target;

  @UiThread
  public ClientConsultFragment_ViewBinding(ClientConsultFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. The quoted text
    // names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientConsultFragment target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these views after this point.
    target.mRecycler = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
  }
}
