/*
 * Connects SaleDetailFragment's @BindView fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each id in the source view and assigns the typed result
 * to the matching fragment field. unbind nulls those fields and drops the target, so the fragment
 * no longer holds the destroyed view tree. Each instance binds one view tree, and unbind may run
 * only once.
 */
package com.dranorio.zyerp.easy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;

public class SaleDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null to mark the binding as released.
   */
  private SaleDetailFragment target;

  @UiThread
  public SaleDetailFragment_ViewBinding(SaleDetailFragment target, View source) {
    this.target = target;

    target.carState = Utils.findRequiredViewAsType(source, R.id.car_state, "field 'carState'", TextView.class);
    target.downPayment = Utils.findRequiredViewAsType(source, R.id.down_payment, "field 'downPayment'", TextView.class);
    target.principal = Utils.findRequiredViewAsType(source, R.id.principal, "field 'principal'", TextView.class);
    target.principalMobile = Utils.findRequiredViewAsType(source, R.id.principal_mobile, "field 'principalMobile'", TextView.class);
    target.demandCompany = Utils.findRequiredViewAsType(source, R.id.demand_company, "field 'demandCompany'", TextView.class);
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.linkmanMobile = Utils.findRequiredViewAsType(source, R.id.linkman_mobile, "field 'linkmanMobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carSize = Utils.findRequiredViewAsType(source, R.id.car_size, "field 'carSize'", TextView.class);
    target.carColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'carColor'", TextView.class);
    target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    target.getAddress = Utils.findRequiredViewAsType(source, R.id.get_address, "field 'getAddress'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails the null check above instead of
    // silently running again.
    this.target = null;

    // Once these are null, any later use of the fragment's view fields throws
    // NullPointerException. Code that runs after unbind must not touch them.
    target.carState = null;
    target.downPayment = null;
    target.principal = null;
    target.principalMobile = null;
    target.demandCompany = null;
    target.linkman = null;
    target.linkmanMobile = null;
    target.address = null;
    target.carBrand = null;
    target.carType = null;
    target.carSize = null;
    target.carColor = null;
    target.carCount = null;
    target.unitPrice = null;
    target.totalPrice = null;
    target.orderDate = null;
    target.deliveryDate = null;
    target.getAddress = null;
    target.remark = null;
  }
}
