/*
 * Connects Activity_Material_List to its layout by finding the top bar, recycler and refresh
 * layout by id and storing them in the activity's fields, and clears those fields again on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.dranorio.zyerp.allversion.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class Activity_Material_List_ViewBinding implements Unbinder {
  private Activity_Material_List target;

  @UiThread
  public Activity_Material_List_ViewBinding(Activity_Material_List target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Material_List_ViewBinding(Activity_Material_List target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has another type, and the message names
    // the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Material_List target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
  }
}
