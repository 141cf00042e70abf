/*
 * Maps the activity_orde_datail layout's views, including two receipt buttons, to typed public
 * fields. Eight view ids go to slots 1 to 8 of the array that mapBindings fills from the inflated
 * tree. The constructor casts each slot and takes the root LinearLayout from slot 0. bind builds
 * the binding only for a root tagged for this layout. The presenter variable is stored for
 * callers, but no binding expression uses it.
 */
package com.dranorio.zyerp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Presenter_Base;

public class ActivityOrdeDatailBinding extends ViewDataBinding {
    /**
     * No included binding layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps eight ids to slots 1 through 8; the two buttons take slots 7 and 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout linearLocation;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button ordesaReceiptOk;
    @NonNull
    public final Button ordesaReceiptOn;
    @NonNull
    public final TextView textCommSupName;
    @NonNull
    public final TextView textEnterLoca;
    @NonNull
    public final TextView textEnterPler;
    @NonNull
    public final TextView textLeiName;
    @NonNull
    public final QMUITopBar topbar;
    /**
     * -1 marks every bit so a fresh binding is dirty. invalidateAll narrows it to 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.topbar, 1);
        sparseIntArray.put(R.id.text_enter_pler, 2);
        sparseIntArray.put(R.id.text_lei_name, 3);
        sparseIntArray.put(R.id.text_comm_sup_name, 4);
        sparseIntArray.put(R.id.linear_location, 5);
        sparseIntArray.put(R.id.text_enter_loca, 6);
        sparseIntArray.put(R.id.ordesa_receipt_on, 7);
        sparseIntArray.put(R.id.ordesa_receipt_ok, 8);

        sViewsWithIds = sparseIntArray;
    }


    public ActivityOrdeDatailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 and the eight mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.linearLocation = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag used by bind's check, leaving the root free for setRootTag to store this
        // binding.
        this.mboundView0.setTag(null);
        this.ordesaReceiptOk = (Button) bindings[8];
        this.ordesaReceiptOn = (Button) bindings[7];
        this.textCommSupName = (TextView) bindings[4];
        this.textEnterLoca = (TextView) bindings[6];
        this.textEnterPler = (TextView) bindings[2];
        this.textLeiName = (TextView) bindings[3];
        this.topbar = (QMUITopBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Updated under the same lock as hasPendingBindings and executeBindings, so all three see
        // a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is known: it goes to setPresenter and returns true. Any other id returns false
        // without storing anything; for example, setVariable(3, p) is ignored.
        if (1 == variableId) {
            setPresenter((Presenter_Base) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    /**
     * Assigns without marking anything dirty or requesting a rebind.
     */
    public void setPresenter(@Nullable Presenter_Base Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public Presenter_Base getPresenter() {
        return this.mPresenter;
    }

    @Nullable
    private Presenter_Base mPresenter;

    /**
     * Nothing is observed, since the constructor passed 0 local fields, so this always reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags; no view receives a value from an expression.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrdeDatailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of DataBindingUtil.inflate, which builds this binding for the
     * activity_orde_datail layout.
     */
    @NonNull
    public static ActivityOrdeDatailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrdeDatailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_orde_datail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrdeDatailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrdeDatailBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_orde_datail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrdeDatailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any root whose tag is not layout/activity_orde_datail_0 throws a RuntimeException that
     * includes the tag it found.
     */
    @NonNull
    public static ActivityOrdeDatailBinding bind(@android.support.annotation.NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_orde_datail_0".equals(view.getTag())) {
            return new ActivityOrdeDatailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
