/*
 * Connects PartsStorageActivity1's annotated view fields and its click handler to views found
 * under a given root view, and undoes this on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. The supplier, date and sort views each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Each of these views is kept in a field
 * so unbind can detach its listener.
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

public class PartsStorageActivity1_ViewBinding implements Unbinder {
  private PartsStorageActivity1 target;

  /**
   * Holds the supplier view so unbind can clear its click listener; the next two fields do the
   * same for the date and sort views.
   */
  private View view2131689767;

  private View view2131689687;

  private View view2131689861;

  @UiThread
  public PartsStorageActivity1_ViewBinding(PartsStorageActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsStorageActivity1_ViewBinding(final PartsStorageActivity1 target, View source) {
    this.target = target;

    View view;
    // These lookups are required; the description string names the field in the error raised when
    // the id is not found under source.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
    // The debouncing listener drops extra taps that come too close together before forwarding to
    // onViewClicked.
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
    PartsStorageActivity1 target = this.target;
    // target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.supplier = null;
    target.date = null;
    target.sort = null;
    target.recycler = null;
    target.refreshLayout = null;

    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
  }
}
