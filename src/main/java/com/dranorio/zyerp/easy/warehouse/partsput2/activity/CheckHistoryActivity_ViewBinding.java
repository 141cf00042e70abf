/*
 * Connects CheckHistoryActivity's view fields to the layout, routes clicks on the supplier, date
 * and sort views to its onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor searches from the window's decor view, and each required lookup fails if its id is
 * missing or the view has the wrong type. The three clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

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

public class CheckHistoryActivity_ViewBinding implements Unbinder {
  private CheckHistoryActivity target;

  private View view2131689767;

  private View view2131689687;

  private View view2131689861;

  @UiThread
  public CheckHistoryActivity_ViewBinding(CheckHistoryActivity target) {
    // Uses the whole window as the root for finding the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckHistoryActivity_ViewBinding(final CheckHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped instead of each
    // reaching onViewClicked; all three views share that one handler, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onViewClicked'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", TextView.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHistoryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.topbar = null;
    target.supplier = null;
    target.date = null;
    target.sort = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the references they hold to the activity, so the released
    // views no longer call into it.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
  }
}
