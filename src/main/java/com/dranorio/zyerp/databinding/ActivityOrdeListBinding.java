/*
 * Wraps the order-list layout so callers get typed handles to its root LinearLayout, its top bar
 * and its refresh recycler view, plus a slot for a Presenter_Base. A view reaches the constructor
 * through bind, which checks the view's tag first, or through the inflate overloads, which end in
 * DataBindingUtil or in bind. The constructor copies views out of a three-slot array and calls
 * invalidateAll to mark bindings dirty. executeBindings later clears that flag under the same
 * lock. The presenter is only stored and returned.
 */
package com.dranorio.zyerp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dranorio.zyerp.R;

public class ActivityOrdeListBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with its slot in the array from mapBindings: slot 1 is cast to
        // QMUITopBar and slot 2 to the recycler, while slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.purchase_recy_Data, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.dranorio.zyerp.utils.swipetoloadlayout.SuperRefreshRecyclerView purchaseRecyData;
    @android.support.annotation.NonNull
    public final com.qmuiteam.qmui.widget.QMUITopBar topbar;
    // variables
    @android.support.annotation.Nullable
    private com.dranorio.zyerp.allversion.ordesystem.Presenter_Base mPresenter;
    /**
     * Starts with every bit set and becomes 0x2 once the constructor calls invalidateAll. Any
     * nonzero value means a rebind is pending, and every read and write is inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrdeListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 must reach past the highest slot used here, which is 2, because the lines
        // below cast bindings[2].
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 layout once mapping is done, so the string tag that bind
        // checked no longer sits on that view.
        this.mboundView0.setTag(null);
        this.purchaseRecyData = (com.dranorio.zyerp.utils.swipetoloadlayout.SuperRefreshRecyclerView) bindings[2];
        this.topbar = (com.qmuiteam.qmui.widget.QMUITopBar) bindings[1];
        setRootTag(root);
        // Comes last, so the dirty flag is set and a rebind is requested only after every view
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, after the flag write has finished.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags. sIncludes is
            // null, so there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and cast to Presenter_Base, so a value of another type throws
        // ClassCastException. Any other id returns false and leaves the presenter as it was.
        if (1 == variableId) {
            setPresenter((com.dranorio.zyerp.allversion.ordesystem.Presenter_Base) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@android.support.annotation.Nullable com.dranorio.zyerp.allversion.ordesystem.Presenter_Base Presenter) {
        // Stores the reference, null included, without setting a dirty bit or requesting a rebind.
        this.mPresenter = Presenter;
    }
    @android.support.annotation.Nullable
    public com.dranorio.zyerp.allversion.ordesystem.Presenter_Base getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind of this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one synchronized block, so an invalidateAll from
            // another thread cannot land between the read and the clear. No view is updated from
            // the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityOrdeListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityOrdeListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_orde_list under root, attaching it only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityOrdeListBinding>inflate(inflater, R.layout.activity_orde_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityOrdeListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityOrdeListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then routes through bind, so the inflated root
        // must carry the expected tag.
        return bind(inflater.inflate(R.layout.activity_orde_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityOrdeListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityOrdeListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check instead of throwing
        // NullPointerException, and the message then ends in "null". For example, a view tagged
        // "layout/fragment_material_yi_0" is rejected here.
        if (!"layout/activity_orde_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrdeListBinding(bindingComponent, view);
    }
}
