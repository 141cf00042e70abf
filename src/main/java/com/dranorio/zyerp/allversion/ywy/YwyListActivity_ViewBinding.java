/*
 * Looks up YwyListActivity's topbar and recycler by id, stores them in its fields, and clears both
 * on unbind. A missing view throws with the field's description, and a second unbind throws
 * IllegalStateException.
 */
package com.dranorio.zyerp.allversion.ywy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class YwyListActivity_ViewBinding implements Unbinder {
  private YwyListActivity target;

  @UiThread
  public YwyListActivity_ViewBinding(YwyListActivity target) {
    // When no root is given, the decor view is used as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YwyListActivity_ViewBinding(YwyListActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YwyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
  }
}
