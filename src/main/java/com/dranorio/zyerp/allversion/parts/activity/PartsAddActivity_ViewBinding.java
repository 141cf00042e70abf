/*
 * Connects PartsAddActivity's annotated fields to views found by id under a root view and sends
 * clicks on the measurement, image and supplier views to its onClick. The one-argument constructor
 * uses the activity's decor view as the root. Each lookup throws an exception naming the field if
 * its view is missing or has the wrong type. unbind clears every field and the three click
 * listeners, and it works only once.
 */
package com.dranorio.zyerp.allversion.parts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class PartsAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PartsAddActivity target;

  /**
   * Kept so unbind can remove the click listener from the measurement view; the next two fields
   * hold the image and supplier views for the same reason.
   */
  private View view2131689832;

  private View view2131689840;

  private View view2131689767;

  @UiThread
  public PartsAddActivity_ViewBinding(PartsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsAddActivity_ViewBinding(PartsAddActivity target, View source) {
    this.target = target;

    // Reused for the three views that are both bound fields and click sources. Each is found once,
    // cast, stored and then given a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.partsNumber = Utils.findRequiredViewAsType(source, R.id.parts_number, "field 'partsNumber'", EditText.class);
    target.partsName = Utils.findRequiredViewAsType(source, R.id.parts_name, "field 'partsName'", EditText.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.measurement, "field 'measurement' and method 'onClick'");
    target.measurement = Utils.castView(view, R.id.measurement, "field 'measurement'", TextView.class);
    view2131689832 = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not open a picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.upLimit = Utils.findRequiredViewAsType(source, R.id.up_limit, "field 'upLimit'", EditText.class);
    target.downLimit = Utils.findRequiredViewAsType(source, R.id.down_limit, "field 'downLimit'", EditText.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.parts_img, "field 'partsImg' and method 'onClick'");
    target.partsImg = Utils.castView(view, R.id.parts_img, "field 'partsImg'", ImageView.class);
    view2131689840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onClick'");
    target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", TextView.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows and separators are the ones initEventAndData hides when the "first" extra is
    // present.
    target.supplierLl = Utils.findRequiredViewAsType(source, R.id.supplier_ll, "field 'supplierLl'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.speLl = Utils.findRequiredViewAsType(source, R.id.spe_ll, "field 'speLl'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.storkLl = Utils.findRequiredViewAsType(source, R.id.stork_ll, "field 'storkLl'", LinearLayout.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
  }

  /**
   * Drops every reference the binding set on the activity. The activity must not touch these
   * fields after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartsAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.partsNumber = null;
    target.partsName = null;
    target.specification = null;
    target.measurement = null;
    target.upLimit = null;
    target.downLimit = null;
    target.unitPrice = null;
    target.remark = null;
    target.partsImg = null;
    target.supplier = null;
    target.supplierLl = null;
    target.view1 = null;
    target.number = null;
    target.view2 = null;
    target.speLl = null;
    target.view3 = null;
    target.priceLl = null;
    target.view4 = null;
    target.storkLl = null;
    target.view5 = null;
    target.remarkLl = null;
    target.view6 = null;

    // The listeners are cleared so the views stop holding the activity through their click
    // callbacks.
    view2131689832.setOnClickListener(null);
    view2131689832 = null;
    view2131689840.setOnClickListener(null);
    view2131689840 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
  }
}
