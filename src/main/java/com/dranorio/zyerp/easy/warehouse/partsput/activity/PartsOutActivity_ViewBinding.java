/*
 * Connects PartsOutActivity to its views: required views are looked up by id and cast into the
 * activity's fields. The supplier, part-add and date views get debounced click listeners, and each
 * one calls the activity's onClick. unbind clears those fields and listeners and may run only
 * once. A second call throws IllegalStateException.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class PartsOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already released.
   */
  private PartsOutActivity target;

  /**
   * Kept so unbind can detach the supplier view's click listener.
   */
  private View view2131689767;

  /**
   * Kept so unbind can detach the part-add view's click listener.
   */
  private View view2131689841;

  /**
   * Kept so unbind can detach the date view's click listener.
   */
  private View view2131689850;

  @UiThread
  public PartsOutActivity_ViewBinding(PartsOutActivity target) {
    // Binds using the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsOutActivity_ViewBinding(final PartsOutActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field, and the method where there is one, in the error
    // raised when a required view is missing from source.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onClick'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then forwards the
    // rest to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_add, "field 'partsAdd' and method 'onClick'");
    target.partsAdd = Utils.castView(view, R.id.parts_add, "field 'partsAdd'", ImageView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.countTotal = Utils.findRequiredViewAsType(source, R.id.count_total, "field 'countTotal'", TextView.class);
    target.countPrice = Utils.findRequiredViewAsType(source, R.id.count_price, "field 'countPrice'", TextView.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'itemTotal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.put_date, "field 'putDate' and method 'onClick'");
    target.putDate = Utils.castView(view, R.id.put_date, "field 'putDate'", TextView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsOutActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.supplier = null;
    target.partsAdd = null;
    target.recycler = null;
    target.countTotal = null;
    target.countPrice = null;
    target.itemTotal = null;
    target.putDate = null;
    target.remark = null;

    // The listeners are removed so the views stop holding references to the activity.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
