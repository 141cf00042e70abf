/*
 * Binds a fifteen-view list item layout, with a header image and texts, several material texts,
 * and a row holding an EditText between two image views, to typed public fields. The views reach
 * the constructor through bind, which checks the root tag, or through the inflate overloads, which
 * end in DataBindingUtil or bind. The constructor maps the views into fifteen slots, assigns each
 * field from its slot and marks the binding dirty. The binding has no variables: setVariable
 * stores nothing and executeBindings only clears the dirty flag. Callers fill the views through
 * the fields.
 */
package com.dranorio.zyerp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dranorio.zyerp.R;

public class ItemFragmentXuBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 14 in order, and slot 0 is the root LinearLayout stored as
        // headView. For example, R.id.fragment_text_comm_num maps to 13, so bindings[13] is cast
        // to EditText for fragmentTextCommNum.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.contract_no, 2);
        sViewsWithIds.put(R.id.head_name, 3);
        sViewsWithIds.put(R.id.car_status, 4);
        sViewsWithIds.put(R.id.text_guige, 5);
        sViewsWithIds.put(R.id.text_material_num, 6);
        sViewsWithIds.put(R.id.text_material_time, 7);
        sViewsWithIds.put(R.id.linear_num, 8);
        sViewsWithIds.put(R.id.text_material_timenum, 9);
        sViewsWithIds.put(R.id.text_material_huinum, 10);
        sViewsWithIds.put(R.id.linear_jiajian, 11);
        sViewsWithIds.put(R.id.iv_jian, 12);
        sViewsWithIds.put(R.id.fragment_text_comm_num, 13);
        sViewsWithIds.put(R.id.iv_jia, 14);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView carStatus;
    @android.support.annotation.NonNull
    public final android.widget.TextView contractNo;
    @android.support.annotation.NonNull
    public final android.widget.EditText fragmentTextCommNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView headName;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout headView;
    @android.support.annotation.NonNull
    public final android.widget.ImageView img;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivJia;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivJian;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearJiajian;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView textGuige;
    @android.support.annotation.NonNull
    public final android.widget.TextView textMaterialHuinum;
    @android.support.annotation.NonNull
    public final android.widget.TextView textMaterialNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView textMaterialTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView textMaterialTimenum;
    /**
     * Starts with every bit set and becomes 0x1 once the constructor runs invalidateAll. Any
     * nonzero value reports pending bindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFragmentXuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 must exceed the highest slot, 14, which ivJia reads from bindings[14].
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Each cast must match the widget type in the layout at that id. A mismatch throws
        // ClassCastException while the binding is being built.
        this.carStatus = (android.widget.TextView) bindings[4];
        this.contractNo = (android.widget.TextView) bindings[2];
        this.fragmentTextCommNum = (android.widget.EditText) bindings[13];
        this.headName = (android.widget.TextView) bindings[3];
        this.headView = (android.widget.LinearLayout) bindings[0];
        // Only the slot-0 root has its tag cleared after mapping, and the other views keep theirs.
        this.headView.setTag(null);
        this.img = (android.widget.ImageView) bindings[1];
        this.ivJia = (android.widget.ImageView) bindings[14];
        this.ivJian = (android.widget.ImageView) bindings[12];
        this.linearJiajian = (android.widget.LinearLayout) bindings[11];
        this.linearNum = (android.widget.LinearLayout) bindings[8];
        this.textGuige = (android.widget.TextView) bindings[5];
        this.textMaterialHuinum = (android.widget.TextView) bindings[10];
        this.textMaterialNum = (android.widget.TextView) bindings[6];
        this.textMaterialTime = (android.widget.TextView) bindings[7];
        this.textMaterialTimenum = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Placed after every assignment, so the pending rebind sees fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets, and it is written under the same
                // lock that executeBindings uses.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, once the dirty bit is in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean pending work. The result becomes false only after executeBindings
            // has zeroed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Reports every variable id as accepted without storing the value, since this class has no
        // variable fields to hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so returning false means no notification triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one synchronized block keeps an invalidateAll from
            // another thread from being lost between the two. The snapshot is not applied to any
            // view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ItemFragmentXuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFragmentXuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_fragment_xu under root through DataBindingUtil, and the view is attached
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemFragmentXuBinding>inflate(inflater, R.layout.item_fragment_xu, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemFragmentXuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFragmentXuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so layout params from a parent are not
        // applied. The binding is then built through bind's tag check.
        return bind(inflater.inflate(R.layout.item_fragment_xu, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemFragmentXuBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemFragmentXuBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag "layout/item_fragment_xu_0" is rejected. Calling equals on the
        // literal makes a null tag fail cleanly, and the message then ends in "null".
        if (!"layout/item_fragment_xu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only after the tag matches, so the constructor always receives a view that
        // carries the tag this check expects.
        return new ItemFragmentXuBinding(bindingComponent, view);
    }
}
