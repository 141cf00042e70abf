/*
 * Binds the activity's top bar and list fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one looks up each id
 * and casts the view to the field's type. unbind nulls both fields and works only once: a second
 * call finds target already cleared and throws.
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

public class ClientSaleActivity_ViewBinding implements Unbinder {
  private ClientSaleActivity target;

  @UiThread
  public ClientSaleActivity_ViewBinding(ClientSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSaleActivity_ViewBinding(ClientSaleActivity target, View source) {
    this.target = target;

    // The quoted field name is only used to describe the field in the error thrown when the id is
    // missing or the view has another type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
  }
}
