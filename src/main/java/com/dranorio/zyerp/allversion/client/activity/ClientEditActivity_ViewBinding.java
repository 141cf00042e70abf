/*
 * Connects the seven view fields of ClientEditActivity to its layout and sends clicks on the area
 * view to the activity's onClick; unbind undoes both. Each id is looked up in the source view, and
 * the lookup fails if an id is missing or the view has another type. The area view is also kept in
 * view2131689744, so unbind can detach its listener after the fields are cleared.
 */
package com.dranorio.zyerp.allversion.client.activity;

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

public class ClientEditActivity_ViewBinding implements Unbinder {
    private ClientEditActivity target;
    private View view2131689744;

    @UiThread
    public ClientEditActivity_ViewBinding(ClientEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientEditActivity_ViewBinding(final ClientEditActivity target, View source) {
        this.target = target;

        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.linkmanName = Utils.findRequiredViewAsType(source, R.id.linkman_name, "field 'linkmanName'", EditText.class);
        target.linkmanMobile = Utils.findRequiredViewAsType(source, R.id.linkman_mobile, "field 'linkmanMobile'", EditText.class);
        // The area view is both a field and a click target, so it is found once, cast to TextView,
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
        target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
        view2131689744 = view;
        // DebouncingOnClickListener forwards to onClick and ignores a click that arrives right
        // after another one.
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
        ClientEditActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.linkmanName = null;
        target.linkmanMobile = null;
        target.area = null;
        target.address = null;
        target.remark = null;
        target.recycler = null;

        // Removing the listener drops the listener's reference to the activity, so the view no
        // longer holds it.
        view2131689744.setOnClickListener(null);
        view2131689744 = null;
    }
}
