/*
 * Binds Activity_Shang_Tu's topbar and recycler fields to the views with matching ids under a root
 * view, and clears them again on unbind.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_Shang_Tu_ViewBinding implements Unbinder {
  private Activity_Shang_Tu target;

  @UiThread
  public Activity_Shang_Tu_ViewBinding(Activity_Shang_Tu target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Shang_Tu_ViewBinding(Activity_Shang_Tu target, View source) {
    this.target = target;

    // ButterKnife throws an error naming the field if the view is missing or has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Shang_Tu target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
  }
}
