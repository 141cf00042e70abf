/*
 * Connects CarTypeAddActivity's annotated fields to views found under a root view and routes image
 * clicks to onViewClicked through a debouncing listener. unbind undoes this, clearing the fields
 * and the listener.
 */
package com.dranorio.zyerp.allversion.cartype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class CarTypeAddActivity_ViewBinding implements Unbinder {
    private CarTypeAddActivity target;

    private View imgClickView;

    @UiThread
    public CarTypeAddActivity_ViewBinding(CarTypeAddActivity target) {
        // Uses the window's decor view as the root, so all four views must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarTypeAddActivity_ViewBinding(final CarTypeAddActivity target, View source) {
        this.target = target;

        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
        target.mEtLeixing = Utils.findRequiredViewAsType(source, R.id.et_leixing, "field 'mEtLeixing'", EditText.class);
        target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
        View view;
        // The image view is looked up once and serves both as the field and as the click target
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onViewClicked'");
        target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
        imgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarTypeAddActivity target = this.target;
        // A binding can be cleared only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mEtLeixing = null;
        target.mEtNote = null;
        target.mImg = null;

        // Clearing the listener stops the kept view from holding a reference back to the activity.
        imgClickView.setOnClickListener(null);
        imgClickView = null;
    }
}
