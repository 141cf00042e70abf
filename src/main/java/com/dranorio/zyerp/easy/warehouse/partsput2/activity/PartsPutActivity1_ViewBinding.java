/*
 * Connects PartsPutActivity1's annotated fields to views found by id under a root view and sends
 * taps on the supplier, parts_add, unfold and put_date views to onViewClicked. The constructor
 * looks up each view through ButterKnife's Utils helpers, which fail when a required id is missing
 * or has the wrong type. The four clickable views are also kept in fields so that unbind can
 * detach their listeners after clearing every bound field; unbind may run only once.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class PartsPutActivity1_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PartsPutActivity1 target;

  /**
   * Kept only so unbind can remove the supplier view's click listener; the next three fields do
   * the same for parts_add, unfold and put_date.
   */
  private View view2131689767;

  private View view2131689841;

  private View view2131689845;

  private View view2131689850;

  @UiThread
  public PartsPutActivity1_ViewBinding(PartsPutActivity1 target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsPutActivity1_ViewBinding(final PartsPutActivity1 target, View source) {
    this.target = target;

    // Reused as a holder for each clickable view while its field and listener are set.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Clickable views are found as a plain View first and then cast to the field type, so the same
    // instance can be stored for the listener and removed later.
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
    // ButterKnife's debouncing listener ignores a tap that comes too soon after a previous one;
    // all four listeners call the same onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_add, "field 'partsAdd' and method 'onViewClicked'");
    target.partsAdd = Utils.castView(view, R.id.parts_add, "field 'partsAdd'", TextView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.countTotal = Utils.findRequiredViewAsType(source, R.id.count_total, "field 'countTotal'", TextView.class);
    target.countPrice = Utils.findRequiredViewAsType(source, R.id.count_price, "field 'countPrice'", TextView.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'itemTotal'", LinearLayout.class);
    target.unfoldTv = Utils.findRequiredViewAsType(source, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unfold, "field 'unfold' and method 'onViewClicked'");
    target.unfold = Utils.castView(view, R.id.unfold, "field 'unfold'", LinearLayout.class);
    view2131689845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.put_date, "field 'putDate' and method 'onViewClicked'");
    target.putDate = Utils.castView(view, R.id.put_date, "field 'putDate'", TextView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.supplierLl = Utils.findRequiredViewAsType(source, R.id.supplier_ll, "field 'supplierLl'", LinearLayout.class);
    // view and view1 are bound as plain View, with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
    target.personnelMobile = Utils.findRequiredViewAsType(source, R.id.personnel_mobile, "field 'personnelMobile'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.selectCar = Utils.findRequiredViewAsType(source, R.id.select_car, "field 'selectCar'", TextView.class);
    target.selectCarLl = Utils.findRequiredViewAsType(source, R.id.select_car_ll, "field 'selectCarLl'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", TextView.class);
    target.llPersonMobile = Utils.findRequiredViewAsType(source, R.id.ll_person_mobile, "field 'llPersonMobile'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsPutActivity1 target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding onto its views after unbinding.
    target.topbar = null;
    target.supplier = null;
    target.partsAdd = null;
    target.recycler = null;
    target.countTotal = null;
    target.countPrice = null;
    target.itemTotal = null;
    target.unfoldTv = null;
    target.unfold = null;
    target.putDate = null;
    target.personnel = null;
    target.remark = null;
    target.supplierLl = null;
    target.view = null;
    target.price = null;
    target.stock = null;
    target.recyclerLl = null;
    target.personnelMobile = null;
    target.view1 = null;
    target.selectCar = null;
    target.selectCarLl = null;
    target.llPerson = null;
    target.llPersonMobile = null;
    target.ll = null;

    // Listeners are removed before the stored views are dropped, since once a field is null its
    // view can no longer be reached to detach the listener.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
