/*
 * Binds SupplierAddActivity's annotated fields to views looked up in a root view. It also routes
 * clicks on the area view to the activity's onClick, and undoes all of this in unbind. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup names
 * the field in its description so a missing or mistyped view can be reported by field.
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

public class SupplierAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which is how a second unbind call is detected.
     */
    private SupplierAddActivity target;

    /**
     * Kept only so unbind can detach the click listener from the area view.
     */
    private View areaView;

    @UiThread
    public SupplierAddActivity_ViewBinding(SupplierAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplierAddActivity_ViewBinding(final SupplierAddActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", EditText.class);
        target.linkmanName = Utils.findRequiredViewAsType(source, R.id.linkman_name, "field 'linkmanName'", EditText.class);
        target.linkmanMobile = Utils.findRequiredViewAsType(source, R.id.linkman_mobile, "field 'linkmanMobile'", EditText.class);
        // The area view is looked up once as a plain View. The same instance is then cast into the
        // field and given the click listener.
        View view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
        target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
        areaView = view;
        // Butterknife's debouncing listener drops a tap that arrives while a previous click is
        // still being handled.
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
        SupplierAddActivity target = this.target;
        // Unbinding twice throws, because the first call already cleared the target.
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

        // Removing the listener stops the area view from keeping a reference to the activity after
        // unbind.
        areaView.setOnClickListener(null);
        areaView = null;
    }
}
