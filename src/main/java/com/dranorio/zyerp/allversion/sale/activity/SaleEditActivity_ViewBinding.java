/*
 * Connects SaleEditActivity's layout to its view fields, using the ButterKnife library's lookup
 * helpers. The constructor looks up each view by id and stores it on the activity. Ten of those
 * views also get a debounced click listener that forwards to the activity's single onClick method.
 * unbind reverses all of this once: it clears the activity fields, then removes the listeners.
 * Binding has to happen after the activity's content view is set, and unbind may run only once per
 * binding.
 */
package com.dranorio.zyerp.allversion.sale.activity;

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

public class SaleEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null until unbind, which uses null to
   * mean the bindings are already cleared.
   */
  private SaleEditActivity target;

  /**
   * The ten clickable views are also kept here so unbind can still remove their listeners after it
   * has nulled the matching activity fields; each one is the same instance as the field of the
   * same name on target.
   */
  private View carStateView;
  private View principalView;
  private View addressView;
  private View carBrandView;
  private View carTypeView;
  private View carColorView;
  private View orderDateView;
  private View deliveryDateView;
  private View carColor1View;
  private View carColor2View;

  @UiThread
  public SaleEditActivity_ViewBinding(SaleEditActivity target) {
    // Searches the whole window through the decor view. If this runs before setContentView, the
    // required lookups find nothing and the constructor throws instead of leaving null fields.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleEditActivity_ViewBinding(final SaleEditActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", EditText.class);
    // Looked up once as a plain View, so the same instance is cast into the field, remembered for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.car_state, "field 'carState' and method 'onClick'");
    target.carState = Utils.castView(view, R.id.car_state, "field 'carState'", TextView.class);
    carStateView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. Two quick taps, even on two different fields, therefore reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same target.onClick with the clicked view, so the activity
        // must tell them apart by view id; a new clickable field needs a case there as well as
        // here.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.principal, "field 'principal' and method 'onClick'");
    target.principal = Utils.castView(view, R.id.principal, "field 'principal'", TextView.class);
    principalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as TextView, not EditText, unlike the neighbouring contact fields; changing the layout
    // widget type only works if the class here still matches.
    target.principalMobile = Utils.findRequiredViewAsType(source, R.id.principal_mobile, "field 'principalMobile'", TextView.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitName'", EditText.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", EditText.class);
    target.contactsMobile = Utils.findRequiredViewAsType(source, R.id.contacts_mobile, "field 'contactsMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_brand, "field 'carBrand' and method 'onClick'");
    target.carBrand = Utils.castView(view, R.id.car_brand, "field 'carBrand'", TextView.class);
    carBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandEdit = Utils.findRequiredViewAsType(source, R.id.brand_edit, "field 'brandEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_type, "field 'carType' and method 'onClick'");
    target.carType = Utils.castView(view, R.id.car_type, "field 'carType'", TextView.class);
    carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_color, "field 'carColor' and method 'onClick'");
    target.carColor = Utils.castView(view, R.id.car_color, "field 'carColor'", TextView.class);
    carColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carLong = Utils.findRequiredViewAsType(source, R.id.car_long, "field 'carLong'", EditText.class);
    target.carWidth = Utils.findRequiredViewAsType(source, R.id.car_width, "field 'carWidth'", EditText.class);
    target.carHeight = Utils.findRequiredViewAsType(source, R.id.car_height, "field 'carHeight'", EditText.class);
    target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", EditText.class);
    target.carPayment = Utils.findRequiredViewAsType(source, R.id.car_payment, "field 'carPayment'", EditText.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", EditText.class);
    // totalPayment is a TextView with no listener, while the price and count inputs above it are
    // EditTexts.
    target.totalPayment = Utils.findRequiredViewAsType(source, R.id.total_payment, "field 'totalPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_date, "field 'orderDate' and method 'onClick'");
    target.orderDate = Utils.castView(view, R.id.order_date, "field 'orderDate'", TextView.class);
    orderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_date, "field 'deliveryDate' and method 'onClick'");
    target.deliveryDate = Utils.castView(view, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    deliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.getAddress = Utils.findRequiredViewAsType(source, R.id.get_address, "field 'getAddress'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_color1, "field 'carColor1' and method 'onClick'");
    target.carColor1 = Utils.castView(view, R.id.car_color1, "field 'carColor1'", TextView.class);
    carColor1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_color2, "field 'carColor2' and method 'onClick'");
    target.carColor2 = Utils.castView(view, R.id.car_color2, "field 'carColor2'", TextView.class);
    carColor2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll1..ll14 and view1..view14 pairs are bound with no listeners. The view fields are not
    // cast, so any widget type in the layout is accepted for them.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'll7'", LinearLayout.class);
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll8, "field 'll8'", LinearLayout.class);
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll9, "field 'll9'", LinearLayout.class);
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll10, "field 'll10'", LinearLayout.class);
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll11, "field 'll11'", LinearLayout.class);
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll12, "field 'll12'", LinearLayout.class);
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    target.ll13 = Utils.findRequiredViewAsType(source, R.id.ll13, "field 'll13'", LinearLayout.class);
    target.view13 = Utils.findRequiredView(source, R.id.view13, "field 'view13'");
    target.ll14 = Utils.findRequiredViewAsType(source, R.id.ll14, "field 'll14'", LinearLayout.class);
    target.view14 = Utils.findRequiredView(source, R.id.view14, "field 'view14'");
    target.changeDate = Utils.findRequiredViewAsType(source, R.id.change_date, "field 'changeDate'", TextView.class);
    target.changeDateLl = Utils.findRequiredViewAsType(source, R.id.change_date_ll, "field 'changeDateLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is set to
    // null.
    SaleEditActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so the binding is marked as spent even if a later step
    // throws.
    this.target = null;

    // Dropping every view reference lets the activity stop holding the view hierarchy once it is
    // unbound; code that touches these fields after unbind will see null.
    target.topbar = null;
    target.orderNumber = null;
    target.carState = null;
    target.principal = null;
    target.principalMobile = null;
    target.unitName = null;
    target.contacts = null;
    target.contactsMobile = null;
    target.address = null;
    target.carBrand = null;
    target.brandEdit = null;
    target.carType = null;
    target.carColor = null;
    target.carLong = null;
    target.carWidth = null;
    target.carHeight = null;
    target.carCount = null;
    target.carPayment = null;
    target.carPrice = null;
    target.totalPayment = null;
    target.orderDate = null;
    target.deliveryDate = null;
    target.getAddress = null;
    target.remark = null;
    target.recycler = null;
    target.addressInfo = null;
    target.carColor1 = null;
    target.carColor2 = null;
    target.ll1 = null;
    target.view1 = null;
    target.ll2 = null;
    target.view2 = null;
    target.ll3 = null;
    target.view3 = null;
    target.ll4 = null;
    target.view4 = null;
    target.ll5 = null;
    target.view5 = null;
    target.ll6 = null;
    target.view6 = null;
    target.ll7 = null;
    target.view7 = null;
    target.ll8 = null;
    target.view8 = null;
    target.ll9 = null;
    target.view9 = null;
    target.ll10 = null;
    target.view10 = null;
    target.ll11 = null;
    target.view11 = null;
    target.ll12 = null;
    target.view12 = null;
    target.ll13 = null;
    target.view13 = null;
    target.ll14 = null;
    target.view14 = null;
    target.changeDate = null;
    target.changeDateLl = null;

    // The anonymous listeners capture target, so each is detached from its view before the view
    // reference is dropped; otherwise a view that outlives the activity would keep it reachable.
    carStateView.setOnClickListener(null);
    carStateView = null;
    principalView.setOnClickListener(null);
    principalView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    carBrandView.setOnClickListener(null);
    carBrandView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    carColorView.setOnClickListener(null);
    carColorView = null;
    orderDateView.setOnClickListener(null);
    orderDateView = null;
    deliveryDateView.setOnClickListener(null);
    deliveryDateView = null;
    carColor1View.setOnClickListener(null);
    carColor1View = null;
    carColor2View.setOnClickListener(null);
    carColor2View = null;
  }
}
