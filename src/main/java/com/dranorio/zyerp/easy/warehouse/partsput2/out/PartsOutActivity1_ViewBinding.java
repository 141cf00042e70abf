/*
 * Binds a PartsOutActivity1 to its layout with Butter Knife. The constructor fills twenty-four
 * view fields on the activity. Six of them (supplier, partsAdd, putDate, unfold, llPerson and
 * selectCar) also forward clicks to the activity's onViewClicked(View) through debouncing
 * listeners. unbind() nulls all twenty-four fields and detaches the six listeners. Every id must
 * exist in the layout, or construction throws before the later fields are set.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.out;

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

public class PartsOutActivity1_ViewBinding implements Unbinder {
  private PartsOutActivity1 target;

  /**
   * Each of these six fields keeps one clickable view so that unbind() can detach its listener.
   * They are set in the constructor and nulled in unbind().
   */
  private View view2131689767;

  private View view2131689841;

  private View view2131689845;

  private View view2131689850;

  private View view2131689870;

  private View view2131689871;

  @UiThread
  public PartsOutActivity1_ViewBinding(PartsOutActivity1 target) {
    // Uses the decor view as root, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsOutActivity1_ViewBinding(final PartsOutActivity1 target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // A clickable field takes two steps: findRequiredView finds the view, then castView checks
    // that it really is a TextView and throws with the field name if not.
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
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
    // Views that need no click handling are found and cast in one step by findRequiredViewAsType.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // remark is the only EditText bound here; the rest are text views, layouts, plain views, a
    // RecyclerView and the top bar.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.personnel = Utils.findRequiredViewAsType(source, R.id.personnel, "field 'personnel'", TextView.class);
    target.personnelMobile = Utils.findRequiredViewAsType(source, R.id.personnel_mobile, "field 'personnelMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.put_date, "field 'putDate' and method 'onViewClicked'");
    target.putDate = Utils.castView(view, R.id.put_date, "field 'putDate'", TextView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.unfoldTv = Utils.findRequiredViewAsType(source, R.id.unfold_tv, "field 'unfoldTv'", TextView.class);
    // unfold is a LinearLayout rather than a TextView. Its clicks reach the same
    // onViewClicked(View) as the text views, which receives the layout itself, while unfoldTv is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.unfold, "field 'unfold' and method 'onViewClicked'");
    target.unfold = Utils.castView(view, R.id.unfold, "field 'unfold'", LinearLayout.class);
    view2131689845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supplierLl = Utils.findRequiredViewAsType(source, R.id.supplier_ll, "field 'supplierLl'", LinearLayout.class);
    // view and view1 are kept as plain View with no cast, so any widget type under those ids is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.countTotal = Utils.findRequiredViewAsType(source, R.id.count_total, "field 'countTotal'", TextView.class);
    target.countPrice = Utils.findRequiredViewAsType(source, R.id.count_price, "field 'countPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'itemTotal'", LinearLayout.class);
    // llPerson is cast to TextView, so any other widget type under ll_person would make castView
    // throw.
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", TextView.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonMobile = Utils.findRequiredViewAsType(source, R.id.ll_person_mobile, "field 'llPersonMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_car, "field 'selectCar' and method 'onViewClicked'");
    target.selectCar = Utils.castView(view, R.id.select_car, "field 'selectCar'", TextView.class);
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectCarLl = Utils.findRequiredViewAsType(source, R.id.select_car_ll, "field 'selectCarLl'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() fail fast with
    // IllegalStateException instead of clearing twice.
    PartsOutActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.supplier = null;
    target.partsAdd = null;
    target.ll = null;
    target.remark = null;
    target.personnel = null;
    target.personnelMobile = null;
    target.putDate = null;
    target.recycler = null;
    target.unfoldTv = null;
    target.unfold = null;
    target.supplierLl = null;
    target.view = null;
    target.countTotal = null;
    target.countPrice = null;
    target.price = null;
    target.stock = null;
    target.itemTotal = null;
    target.llPerson = null;
    target.llPersonMobile = null;
    target.selectCar = null;
    target.selectCarLl = null;
    target.view1 = null;
    target.recyclerLl = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through target.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
  }
}
