/*
 * Binds Activity_OrderForm_List to its views. The constructor finds the top bar, list, refresh
 * layout and three status tabs by id under the source view, casts them into the activity's fields
 * and forwards clicks on each tab to onViewClicked. The three tab views are also kept here so
 * unbind can remove their click listeners after nulling the activity's fields. unbind clears
 * target first, so it can run only once.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class Activity_OrderForm_List_ViewBinding implements Unbinder {
  private Activity_OrderForm_List target;

  private View textWeiView;

  private View textYiView;

  private View textJujueView;

  @UiThread
  public Activity_OrderForm_List_ViewBinding(Activity_OrderForm_List target) {
    // When only the activity is given, lookups search its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_OrderForm_List_ViewBinding(final Activity_OrderForm_List target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent, and the cast checks
    // that the view has the declared type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.text_wei, "field 'text_wei' and method 'onViewClicked'");
    target.text_wei = Utils.castView(view, R.id.text_wei, "field 'text_wei'", TextView.class);
    textWeiView = view;
    // DebouncingOnClickListener passes the clicked view to doClick, which hands it to
    // onViewClicked, where the view's id selects the status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yi, "field 'text_yi' and method 'onViewClicked'");
    target.text_yi = Utils.castView(view, R.id.text_yi, "field 'text_yi'", TextView.class);
    textYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jujue, "field 'text_jujue' and method 'onViewClicked'");
    target.text_jujue = Utils.castView(view, R.id.text_jujue, "field 'text_jujue'", TextView.class);
    textJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_OrderForm_List target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.text_wei = null;
    target.text_yi = null;
    target.text_jujue = null;

    // The listeners are removed so the tab views no longer call into the activity after unbinding.
    textWeiView.setOnClickListener(null);
    textWeiView = null;
    textYiView.setOnClickListener(null);
    textYiView = null;
    textJujueView.setOnClickListener(null);
    textJujueView = null;
  }
}
