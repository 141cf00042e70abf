/*
 * Connects the three view fields of ClientConsultAddActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity's decor view. The two-argument
 * form looks each id up in the given view, and findRequiredViewAsType fails if an id is missing or
 * the view has another type.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ClientConsultAddActivity_ViewBinding implements Unbinder {
    private ClientConsultAddActivity target;

    @UiThread
    public ClientConsultAddActivity_ViewBinding(ClientConsultAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientConsultAddActivity_ViewBinding(ClientConsultAddActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mData = Utils.findRequiredViewAsType(source, R.id.data, "field 'mData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientConsultAddActivity target = this.target;
        // unbind may run only once; a second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mDate = null;
        target.mData = null;
    }
}
