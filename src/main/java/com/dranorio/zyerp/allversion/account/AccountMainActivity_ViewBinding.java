/*
 * Binds the top bar and recycler view of AccountMainActivity, looking them up in the window's
 * decor view unless another root is given. unbind clears both fields and can be called only once.
 */
package com.dranorio.zyerp.allversion.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class AccountMainActivity_ViewBinding implements Unbinder {
    private AccountMainActivity target;

    @UiThread
    public AccountMainActivity_ViewBinding(AccountMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountMainActivity_ViewBinding(AccountMainActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopbar = null;
        target.mRecycler = null;
    }
}
