/*
 * Gives typed access to a layout whose root LinearLayout holds a refresh recycler view, and
 * carries an optional Presenter_Base. Views come in through bind, which checks the root's tag, or
 * through the inflate overloads, which end in DataBindingUtil or bind. The constructor takes both
 * views from a two-slot array and marks everything dirty. executeBindings only takes and clears
 * the dirty flags under a lock, and no view depends on the presenter.
 */
package com.dranorio.zyerp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dranorio.zyerp.R;

public class FragmentMaterialYiBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the recycler's id to slot 1. Slot 0 is left to the root layout, which the
        // constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.purchase_recy_Data, 1);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final com.dranorio.zyerp.utils.swipetoloadlayout.SuperRefreshRecyclerView purchaseRecyData;
    // variables
    @android.support.annotation.Nullable
    private com.dranorio.zyerp.allversion.ordesystem.Presenter_Base mPresenter;
    /**
     * The all-ones start value is overwritten with 0x2 by the constructor's invalidateAll. Nonzero
     * means a rebind is pending, and the field is guarded by synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMaterialYiBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers slot 0 for the root and slot 1 for the recycler, so bindings[1] below is
        // in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag from the slot-0 layout after the views have been mapped.
        this.mboundView0.setTag(null);
        this.purchaseRecyData = (com.dranorio.zyerp.utils.swipetoloadlayout.SuperRefreshRecyclerView) bindings[1];
        setRootTag(root);
        // Must follow the field assignments so the rebind request never sees unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The dirty bit is already written inside the lock before the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to zero. There are no
            // included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1 and casts the value to Presenter_Base, and a wrong type throws
        // ClassCastException. Other ids return false and change nothing.
        if (1 == variableId) {
            setPresenter((com.dranorio.zyerp.allversion.ordesystem.Presenter_Base) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@android.support.annotation.Nullable com.dranorio.zyerp.allversion.ordesystem.Presenter_Base Presenter) {
        // A plain store that may be null: no dirty bit is set and no rebind follows.
        this.mPresenter = Presenter;
    }
    @android.support.annotation.Nullable
    public com.dranorio.zyerp.allversion.ordesystem.Presenter_Base getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a concurrent invalidateAll is
            // not cleared between them. The snapshot is not used to update any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentMaterialYiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMaterialYiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_material_yi through DataBindingUtil, attaching to root only when
        // attachToRoot is set.
        return android.databinding.DataBindingUtil.<FragmentMaterialYiBinding>inflate(inflater, R.layout.fragment_material_yi, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMaterialYiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMaterialYiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then relies on bind's tag check to build the
        // binding.
        return bind(inflater.inflate(R.layout.fragment_material_yi, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentMaterialYiBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentMaterialYiBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag compares unequal because equals is called on the literal, so the result is
        // the RuntimeException naming the actual tag rather than a NullPointerException.
        if (!"layout/fragment_material_yi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMaterialYiBinding(bindingComponent, view);
    }
}
