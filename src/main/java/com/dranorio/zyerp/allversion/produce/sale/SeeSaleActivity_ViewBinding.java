/*
 * Connects SeeSaleActivity's view fields to their layout ids and its onViewClicked handler to the
 * empty view, then undoes both on unbind. Each required lookup fails with a message naming the
 * quoted field if the id is absent from the searched views or the view has the wrong type.
 */
package com.dranorio.zyerp.allversion.produce.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class SeeSaleActivity_ViewBinding implements Unbinder {
  private SeeSaleActivity target;

  /**
   * Keeps the clickable view, so unbind can still remove its listener after the activity's fields
   * are set to null.
   */
  private View view2131689734;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public SeeSaleActivity_ViewBinding(SeeSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeSaleActivity_ViewBinding(final SeeSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mPrincipal = Utils.findRequiredViewAsType(source, R.id.principal, "field 'mPrincipal'", TextView.class);
    target.mPrincipalMobile = Utils.findRequiredViewAsType(source, R.id.principal_mobile, "field 'mPrincipalMobile'", TextView.class);
    target.mDemandCompany = Utils.findRequiredViewAsType(source, R.id.demand_company, "field 'mDemandCompany'", TextView.class);
    target.mLinkman1 = Utils.findRequiredViewAsType(source, R.id.linkman1, "field 'mLinkman1'", TextView.class);
    target.mLinkmanMobile = Utils.findRequiredViewAsType(source, R.id.linkman_mobile, "field 'mLinkmanMobile'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mCarBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'mCarBrand'", TextView.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", TextView.class);
    target.mCarColor = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'mCarColor'", TextView.class);
    target.mCarCount1 = Utils.findRequiredViewAsType(source, R.id.car_count1, "field 'mCarCount1'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mOrderDate1 = Utils.findRequiredViewAsType(source, R.id.order_date1, "field 'mOrderDate1'", TextView.class);
    target.mDeliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'mDeliveryDate'", TextView.class);
    target.mGetAddress = Utils.findRequiredViewAsType(source, R.id.get_address, "field 'mGetAddress'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    // The empty view is looked up untyped because both the field and the click handler use a plain
    // View. The one reference feeds the field, the stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty' and method 'onViewClicked'");
    target.mEmpty = view;
    view2131689734 = view;
    // The debouncing listener ignores repeat clicks until the main thread has run its next posted
    // task, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCarLong = Utils.findRequiredViewAsType(source, R.id.car_long, "field 'mCarLong'", TextView.class);
    target.mCarWidth = Utils.findRequiredViewAsType(source, R.id.car_width, "field 'mCarWidth'", TextView.class);
    target.mCarHeight = Utils.findRequiredViewAsType(source, R.id.car_height, "field 'mCarHeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeSaleActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mPrincipal = null;
    target.mPrincipalMobile = null;
    target.mDemandCompany = null;
    target.mLinkman1 = null;
    target.mLinkmanMobile = null;
    target.mAddress = null;
    target.mCarBrand = null;
    target.mCarType = null;
    target.mCarColor = null;
    target.mCarCount1 = null;
    target.mUnitPrice = null;
    target.mTotalPrice = null;
    target.mOrderDate1 = null;
    target.mDeliveryDate = null;
    target.mGetAddress = null;
    target.mRemark = null;
    target.mEmpty = null;
    target.mCarLong = null;
    target.mCarWidth = null;
    target.mCarHeight = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
  }
}
