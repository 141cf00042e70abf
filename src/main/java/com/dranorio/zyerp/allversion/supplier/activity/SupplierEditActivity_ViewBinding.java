/*
 * Looks up each view the activity declares in the layout, stores it in the matching field, and
 * sends clicks on the area view to the activity's onClick. unbind clears those fields and that
 * listener, and it may run only once per binding.
 */
package com.dranorio.zyerp.allversion.supplier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class SupplierEditActivity_ViewBinding implements Unbinder {
  private SupplierEditActivity target;

  private View areaView;

  @UiThread
  public SupplierEditActivity_ViewBinding(SupplierEditActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierEditActivity_ViewBinding(final SupplierEditActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", EditText.class);
    target.linkmanName = Utils.findRequiredViewAsType(source, R.id.linkman_name, "field 'linkmanName'", EditText.class);
    target.linkmanMobile = Utils.findRequiredViewAsType(source, R.id.linkman_mobile, "field 'linkmanMobile'", EditText.class);
    // The area view is both a field and a click target, so it is looked up once, cast, and kept in
    // areaView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    // The debouncing listener drops repeat taps that come too close together, so one tap opens the
    // city picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierEditActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.supplierName = null;
    target.linkmanName = null;
    target.linkmanMobile = null;
    target.area = null;
    target.address = null;
    target.remark = null;
    target.recycler = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
