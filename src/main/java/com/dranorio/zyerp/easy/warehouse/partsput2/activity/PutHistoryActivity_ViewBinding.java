/*
 * Connects PutHistoryActivity's fields to the views in its layout and routes clicks on the
 * supplier, date and sort views to its onViewClicked. unbind undoes both, so it must come after
 * construction and may run only once.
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

public class PutHistoryActivity_ViewBinding implements Unbinder {
  private PutHistoryActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can detach their listeners.
   */
  private View view2131689767;

  private View view2131689687;

  private View view2131689861;

  @UiThread
  public PutHistoryActivity_ViewBinding(PutHistoryActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutHistoryActivity_ViewBinding(final PutHistoryActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing from the layout or the view
    // has the wrong type, so a layout change shows up at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
    // The debouncing listener filters out rapid repeated taps, so one quick double tap opens a
    // single picker.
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
    PutHistoryActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.supplier = null;
    target.date = null;
    target.sort = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
  }
}
