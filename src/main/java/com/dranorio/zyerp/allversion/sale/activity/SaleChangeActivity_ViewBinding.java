/*
 * Binds the layout views of SaleChangeActivity into that activity's fields and sends clicks on ten
 * of them to the activity's single onClick method. The constructors look up each view by resource
 * id under one root view. If a view is missing or has the wrong type, ButterKnife's Utils throws
 * right away, so a field is never left null. The ten clickable views are also kept in this
 * object's own fields, which lets unbind remove their listeners after it has cleared the
 * activity's fields. Build this once after the layout is set, and call unbind at most once.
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

public class SaleChangeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a later unbind call uses that null to
     * detect that the bindings are already cleared.
     */
    private SaleChangeActivity target;

    /**
     * These fields hold the views that have click listeners, apart from the activity's own fields.
     * Keeping them here lets unbind detach each listener even after the activity's references are
     * gone. There is one field for each id bound to onClick, ten in all.
     */
    private View carStateView;
    private View addressView;
    private View carBrandView;
    private View carTypeView;
    private View carColorView;
    private View orderDateView;
    private View deliveryDateView;
    private View carColor1View;
    private View carColor2View;
    private View changeDateView;

    /**
     * Uses the window's decor view as the root for every lookup. The activity must have set its
     * content view before this runs, or the first required lookup throws.
     */
    @UiThread
    public SaleChangeActivity_ViewBinding(SaleChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is searched under source. The activity fields are filled in the order the views
     * appear here. If a lookup throws partway through, the fields assigned before it stay set.
     */
    @UiThread
    public SaleChangeActivity_ViewBinding(final SaleChangeActivity target, View source) {
        this.target = target;

        // Reused for each clickable entry: the view is found as a plain View, cast to the field's
        // type and stored in the activity. It is then kept in this object's matching field and
        // given a listener.
        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", EditText.class);
        // The description names both the field and the method, so a failure message points at both
        // bindings.
        view = Utils.findRequiredView(source, R.id.car_state, "field 'carState' and method 'onClick'");
        target.carState = Utils.castView(view, R.id.car_state, "field 'carState'", TextView.class);
        carStateView = view;
        // ButterKnife's debouncing listener uses one shared flag across all such listeners. After
        // a click is accepted, further clicks are ignored until the flag is reset on a later
        // main-loop pass. Two quick taps on different bound views can therefore count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners forward the clicked view to the same onClick. That method has
                // to tell the sources apart from the view it receives, for example by its id.
                target.onClick(p0);
            }
        });
        target.principal = Utils.findRequiredViewAsType(source, R.id.principal, "field 'principal'", TextView.class);
        target.principalMobile = Utils.findRequiredViewAsType(source, R.id.principal_mobile, "field 'principalMobile'", TextView.class);
        target.unitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitName'", EditText.class);
        target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", EditText.class);
        target.contactsMobile = Utils.findRequiredViewAsType(source, R.id.contacts_mobile, "field 'contactsMobile'", EditText.class);
        // Same pattern as car_state: one lookup serves both the address field and its click
        // listener.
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
        // Field only. This EditText has no listener, so taps on it never reach onClick.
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
        // Plain typed lookups with no listeners. Each one throws if its id is absent under source
        // or the view found is not an EditText.
        target.carLong = Utils.findRequiredViewAsType(source, R.id.car_long, "field 'carLong'", EditText.class);
        target.carWidth = Utils.findRequiredViewAsType(source, R.id.car_width, "field 'carWidth'", EditText.class);
        target.carHeight = Utils.findRequiredViewAsType(source, R.id.car_height, "field 'carHeight'", EditText.class);
        target.carCount = Utils.findRequiredViewAsType(source, R.id.car_count, "field 'carCount'", EditText.class);
        target.carPayment = Utils.findRequiredViewAsType(source, R.id.car_payment, "field 'carPayment'", EditText.class);
        target.carPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'carPrice'", EditText.class);
        // The type check accepts subclasses. An EditText at total_payment would still pass,
        // because EditText extends TextView, while a plain View would fail the check.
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
        // Typed as the support-library RecyclerView. A framework or AndroidX RecyclerView at this
        // id would fail the type check.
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
        // Fourteen LinearLayout fields ll1 to ll14 are bound, each followed by view1 to view14.
        // Only the ll fields are checked for type.
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        // Untyped lookup: any View subclass at this id is accepted, and only a missing id throws.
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
        // The last clickable binding. If any earlier lookup throws, this view is never found and
        // has no listener.
        view = Utils.findRequiredView(source, R.id.change_date, "field 'changeDate' and method 'onClick'");
        target.changeDate = Utils.castView(view, R.id.change_date, "field 'changeDate'", TextView.class);
        changeDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Marked CallSuper, so any override must call this method or the views and listeners stay
     * bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the activity's fields can still be cleared after this.target has
        // been set to null.
        SaleChangeActivity target = this.target;
        // A second unbind call finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call throws even if a later step in this method fails.
        this.target = null;

        // Each activity field assigned in the constructor is set to null here, so the activity
        // stops holding references to views from its old layout.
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

        // Removing each listener breaks the link from the view, through the anonymous listener,
        // back to the activity captured as target. Without this step, a view that outlives the
        // binding would keep the activity reachable.
        carStateView.setOnClickListener(null);
        carStateView = null;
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
        // The last pair: changeDate's listener is cleared and its stored reference dropped, which
        // leaves all ten clickable-view fields null.
        changeDateView.setOnClickListener(null);
        changeDateView = null;
    }
}
