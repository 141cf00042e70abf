/*
 * Binds a list item layout to typed public fields: a root LinearLayout, seven TextViews and a
 * Button. A view reaches the constructor through bind, which checks its tag, or through the
 * inflate overloads, which end in DataBindingUtil or in bind. The constructor maps the views into
 * nine slots, casts each to its widget type and marks the binding dirty. The binding has no
 * variables, so setVariable keeps nothing and executeBindings just clears the dirty flag. Callers
 * fill the views through the fields.
 */
package com.dranorio.zyerp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dranorio.zyerp.R;

public class ItemMebookingListBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slots 1 to 8 and leaves slot 0 to the root. Slots do not follow field order:
        // text_guige is 3 and text_dianhua is 4, so textGuige reads bindings[3] and textDianhua
        // reads bindings[4].
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.text_changpai, 2);
        sViewsWithIds.put(R.id.text_guige, 3);
        sViewsWithIds.put(R.id.text_dianhua, 4);
        sViewsWithIds.put(R.id.text_moter_name, 5);
        sViewsWithIds.put(R.id.text_pice, 6);
        sViewsWithIds.put(R.id.text_num, 7);
        sViewsWithIds.put(R.id.ordesa_receipt_ok, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearData;
    @android.support.annotation.NonNull
    public final android.widget.TextView name;
    @android.support.annotation.NonNull
    public final android.widget.Button ordesaReceiptOk;
    @android.support.annotation.NonNull
    public final android.widget.TextView textChangpai;
    @android.support.annotation.NonNull
    public final android.widget.TextView textDianhua;
    @android.support.annotation.NonNull
    public final android.widget.TextView textGuige;
    @android.support.annotation.NonNull
    public final android.widget.TextView textMoterName;
    @android.support.annotation.NonNull
    public final android.widget.TextView textNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView textPice;
    /**
     * Begins all ones and is set to 0x1 by invalidateAll during construction. The binding counts
     * as pending until executeBindings stores zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMebookingListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover 0 to 8, and 8 is the Button cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.linearData = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of the slot-0 root layout only after mapBindings has returned.
        this.linearData.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        // The view at ordesa_receipt_ok must be a Button in the layout, or this cast throws
        // ClassCastException during construction.
        this.ordesaReceiptOk = (android.widget.Button) bindings[8];
        this.textChangpai = (android.widget.TextView) bindings[2];
        this.textDianhua = (android.widget.TextView) bindings[4];
        this.textGuige = (android.widget.TextView) bindings[3];
        this.textMoterName = (android.widget.TextView) bindings[5];
        this.textNum = (android.widget.TextView) bindings[7];
        this.textPice = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Kept last so the rebind request only runs once all views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set here, and it is written inside the lock shared with
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Issued after the synchronized block, when the dirty bit is already visible to other
        // threads.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included child layouts, the answer depends only on this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for any id and discards the value, since there is no variable field to hold
        // it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so returning false means field changes never request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent invalidateAll from
            // being wiped between the read and the reset. The snapshot is not applied to any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemMebookingListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMebookingListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation of item_mebooking_list to DataBindingUtil. The new view joins root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemMebookingListBinding>inflate(inflater, R.layout.item_mebooking_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemMebookingListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMebookingListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then builds the binding through bind, so the
        // root's tag must match.
        return bind(inflater.inflate(R.layout.item_mebooking_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemMebookingListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemMebookingListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Anything but "layout/item_mebooking_list_0" throws a RuntimeException naming the tag it
        // found. A null tag fails without a NullPointerException because equals is called on the
        // literal.
        if (!"layout/item_mebooking_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMebookingListBinding(bindingComponent, view);
    }
}
