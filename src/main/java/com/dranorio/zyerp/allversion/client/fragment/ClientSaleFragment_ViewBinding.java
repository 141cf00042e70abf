/*
 * Binds the recycler, index bar and hint text view of ClientSaleFragment by id when its view is
 * created, and nulls those fields in unbind.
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

public class ClientSaleFragment_ViewBinding implements Unbinder {
  private ClientSaleFragment target;

  @UiThread
  public ClientSaleFragment_ViewBinding(ClientSaleFragment target, View source) {
    this.target = target;

    // Throws if a view with the id is absent or has a different type. The field description is
    // used in that message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSaleFragment target = this.target;
    // Calling unbind twice throws. The target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound view fields are null.
    target.mRecycler = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
  }
}
