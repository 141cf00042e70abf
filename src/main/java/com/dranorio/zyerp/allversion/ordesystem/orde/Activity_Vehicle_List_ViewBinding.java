/*
 * Binds Activity_Vehicle_List's four view fields to required views under a root; the one-argument
 * constructor uses the window's decor view as that root. unbind nulls each field and throws if it
 * is called again after the bindings have been cleared.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class Activity_Vehicle_List_ViewBinding implements Unbinder {
  private Activity_Vehicle_List target;

  @UiThread
  public Activity_Vehicle_List_ViewBinding(Activity_Vehicle_List target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Vehicle_List_ViewBinding(Activity_Vehicle_List target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.text_cheliang = Utils.findRequiredViewAsType(source, R.id.text_cheliang, "field 'text_cheliang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Vehicle_List target = this.target;
    // target is nulled right after this check, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.text_cheliang = null;
  }
}
