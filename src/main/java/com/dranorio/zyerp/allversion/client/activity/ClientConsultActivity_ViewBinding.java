/*
 * Binds the consult screen's top bar and list by id into ClientConsultActivity's fields, and
 * clears both on unbind; no click handlers are attached.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ClientConsultActivity_ViewBinding implements Unbinder {
  private ClientConsultActivity target;

  @UiThread
  public ClientConsultActivity_ViewBinding(ClientConsultActivity target) {
    // Binds against the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientConsultActivity_ViewBinding(ClientConsultActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientConsultActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
  }
}
