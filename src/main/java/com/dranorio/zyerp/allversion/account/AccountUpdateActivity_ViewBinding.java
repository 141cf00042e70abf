/*
 * Attaches AccountUpdateActivity's annotated fields to the views with matching ids in its layout.
 * The sex, user type and role views also get debouncing click listeners that forward to
 * onViewClicked. unbind reverses all of this by nulling the fields and detaching the listeners. It
 * can run only once.
 */
package com.dranorio.zyerp.allversion.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class AccountUpdateActivity_ViewBinding implements Unbinder {
    private AccountUpdateActivity target;

    /**
     * The three view fields keep the clickable views so unbind can remove their listeners after
     * the activity's fields are cleared.
     */
    private View view2131689679;
    private View view2131689680;
    private View view2131689677;

    @UiThread
    public AccountUpdateActivity_ViewBinding(AccountUpdateActivity target) {
        // Without an explicit source view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountUpdateActivity_ViewBinding(final AccountUpdateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        // The view is looked up once and then both cast into the field and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.sex, "field 'mSex' and method 'onViewClicked'");
        target.mSex = Utils.castView(view, R.id.sex, "field 'mSex'", TextView.class);
        view2131689679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.usertype, "field 'mUsertype' and method 'onViewClicked'");
        target.mUsertype = Utils.castView(view, R.id.usertype, "field 'mUsertype'", TextView.class);
        view2131689680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.juese, "field 'mJuese' and method 'onViewClicked'");
        target.mJuese = Utils.castView(view, R.id.juese, "field 'mJuese'", TextView.class);
        view2131689677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountUpdateActivity target = this.target;
        // Clearing target first makes a second unbind call throw rather than touch nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mPhone = null;
        target.mName = null;
        target.mSex = null;
        target.mUsertype = null;
        target.mJuese = null;

        view2131689679.setOnClickListener(null);
        view2131689679 = null;
        view2131689680.setOnClickListener(null);
        view2131689680 = null;
        view2131689677.setOnClickListener(null);
        view2131689677 = null;
    }
}
