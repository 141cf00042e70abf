/*
 * Butter Knife binding for PartsCheckActivity: the constructor finds each annotated view in the
 * source layout and stores it in the activity's fields, failing at once through Utils if a
 * required view is missing or has the wrong type. The supplier, parts_add and put_date views also
 * get debounced click listeners that all forward to the activity's single onClick, and those views
 * are kept so unbind can detach the listeners. unbind nulls every bound field and may run only
 * once.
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

public class PartsCheckActivity_ViewBinding implements Unbinder {
  private PartsCheckActivity target;

  private View view2131689767;

  private View view2131689841;

  private View view2131689850;

  @UiThread
  public PartsCheckActivity_ViewBinding(PartsCheckActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsCheckActivity_ViewBinding(final PartsCheckActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onClick'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    // Kept so unbind can clear this listener; the same pattern follows for parts_add and put_date.
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every bound click lands in the same target.onClick, which tells the views apart by id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_add, "field 'partsAdd' and method 'onClick'");
    target.partsAdd = Utils.castView(view, R.id.parts_add, "field 'partsAdd'", ImageView.class);
    view2131689841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsCheckActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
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
    target.view = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // listener that calls the activity.
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
    view2131689841.setOnClickListener(null);
    view2131689841 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
