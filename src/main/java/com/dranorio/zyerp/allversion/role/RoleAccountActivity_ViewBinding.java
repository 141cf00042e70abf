/*
 * Binds the activity's top bar and recycler by looking up their ids in a source view and assigning
 * them to its fields. unbind nulls those fields again. The one-argument constructor searches the
 * window's decor view, so it only finds the views after the activity's layout has been set.
 */
package com.dranorio.zyerp.allversion.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class RoleAccountActivity_ViewBinding implements Unbinder {
  private RoleAccountActivity target;

  @UiThread
  public RoleAccountActivity_ViewBinding(RoleAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleAccountActivity_ViewBinding(RoleAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAccountActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
  }
}
