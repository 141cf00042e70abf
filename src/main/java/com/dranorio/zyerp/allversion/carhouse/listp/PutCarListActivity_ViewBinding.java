/*
 * Connects PutCarListActivity's three view fields to views found by id, either under the
 * activity's decor view or under a given root, and sets them back to null in unbind. unbind works
 * only once: the first call clears target, so a second call throws IllegalStateException.
 */
package com.dranorio.zyerp.allversion.carhouse.listp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.utils.NoScrollViewPager;

public class PutCarListActivity_ViewBinding implements Unbinder {
    private PutCarListActivity target;

    @UiThread
    public PutCarListActivity_ViewBinding(PutCarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutCarListActivity_ViewBinding(PutCarListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // found there has a different type.
        target.mTopbar = Utils.findRequiredViewAsType(source, R.id.mTopbar, "field 'mTopbar'", QMUITopBar.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabs'", QMUITabSegment.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutCarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopbar = null;
        target.mTabs = null;
        target.mPager = null;
    }
}
