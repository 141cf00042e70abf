/*
 * Binds the views of AccountAddActivity to its fields and wires click handling. The constructor
 * looks up each required view in the source view. For the resend-code label and the role label, it
 * also attaches a debouncing listener that forwards to onViewClicked. Those two views are kept in
 * fields so that unbind can detach their listeners, then clear every reference, after which the
 * instance cannot be used again.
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

public class AccountAddActivity_ViewBinding implements Unbinder {
    private AccountAddActivity target;

    private View view2131689675;
    private View view2131689677;

    /**
     * Uses the activity window's decor view as the root for all lookups.
     */
    @UiThread
    public AccountAddActivity_ViewBinding(AccountAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAddActivity_ViewBinding(final AccountAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
        // given type. A layout change therefore surfaces here rather than later as a null field.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mYanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'mYanzhengma'", EditText.class);
        // This view is looked up once and used twice: it fills mRegisterYzTv and also receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.register_yz_tv, "field 'mRegisterYzTv' and method 'onViewClicked'");
        target.mRegisterYzTv = Utils.castView(view, R.id.register_yz_tv, "field 'mRegisterYzTv'", TextView.class);
        // The reference is kept only so that unbind can remove the listener.
        view2131689675 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding the view to
        // onViewClicked, which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.juese, "field 'mJuese' and method 'onViewClicked'");
        target.mJuese = Utils.castView(view, R.id.juese, "field 'mJuese'", TextView.class);
        view2131689677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopbar = null;
        target.mPhone = null;
        target.mYanzhengma = null;
        target.mRegisterYzTv = null;
        target.mPassword = null;
        target.mJuese = null;
        target.mName = null;

        // Detaching the listeners releases the captured target, so the views no longer keep the
        // activity reachable.
        view2131689675.setOnClickListener(null);
        view2131689675 = null;
        view2131689677.setOnClickListener(null);
        view2131689677 = null;
    }
}
