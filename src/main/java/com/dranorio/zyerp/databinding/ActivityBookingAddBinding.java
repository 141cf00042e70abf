/*
 * Connects the activity_booking_add layout to typed fields for its views. A static table maps each
 * view id to a slot in the array that mapBindings fills while walking the inflated tree. The
 * constructor casts each slot into its field, with slot 0 holding the root LinearLayout. A
 * presenter can be stored through setVariable or setPresenter, but no expression reads it, so
 * executeBindings only clears the dirty flags. Each inflate overload ends in
 * DataBindingUtil.inflate or in bind, and bind refuses a root whose tag names another layout.
 */
package com.dranorio.zyerp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Presenter_Base;

public class ActivityBookingAddBinding extends ViewDataBinding {
    /**
     * Always null, because the layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot index from 1 through 19. Slot 0 is left for the root, which
     * needs no id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edittextCommChang;
    @NonNull
    public final EditText edittextCommDa;
    @NonNull
    public final EditText edittextCommGao;
    @NonNull
    public final EditText edittextCommKuan;
    @NonNull
    public final ImageView ivCommShopType;
    @NonNull
    public final LinearLayout linearLocation;
    @NonNull
    public final LinearLayout linearLocationNotime;
    @NonNull
    public final LinearLayout linearXinghao;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final EditText textCommMe;
    @NonNull
    public final EditText textCommMorest;
    @NonNull
    public final EditText textCommName;
    @NonNull
    public final TextView textCommSupName;
    @NonNull
    public final EditText textCommSupUnm;
    @NonNull
    public final TextView textEnterLoca;
    @NonNull
    public final TextView textEnterNotime;
    @NonNull
    public final TextView textEnterProvince;
    @NonNull
    public final TextView textEnterXinghao;
    @NonNull
    public final QMUITopBar topbar;
    /**
     * Pending-change bits. The starting value -1 sets every bit so the binding begins dirty, and
     * invalidateAll replaces it with 2. Any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.topbar, 1);
        sparseIntArray.put(R.id.linear_location, 2);
        sparseIntArray.put(R.id.text_enter_loca, 3);
        sparseIntArray.put(R.id.text_enter_province, 4);
        sparseIntArray.put(R.id.iv_comm_shop_type, 5);
        sparseIntArray.put(R.id.linear_xinghao, 6);
        sparseIntArray.put(R.id.text_enter_xinghao, 7);
        sparseIntArray.put(R.id.text_comm_sup_name, 8);
        sparseIntArray.put(R.id.edittext_comm_chang, 9);
        sparseIntArray.put(R.id.edittext_comm_kuan, 10);
        sparseIntArray.put(R.id.edittext_comm_gao, 11);
        sparseIntArray.put(R.id.text_comm_sup_unm, 12);
        sparseIntArray.put(R.id.edittext_comm_da, 13);
        sparseIntArray.put(R.id.text_comm_name, 14);
        sparseIntArray.put(R.id.text_comm_morest, 15);
        sparseIntArray.put(R.id.linear_location_notime, 16);
        sparseIntArray.put(R.id.text_enter_notime, 17);
        sparseIntArray.put(R.id.text_comm_me, 18);
        sparseIntArray.put(R.id.recycler, 19);

        sViewsWithIds = sparseIntArray;
    }


    public ActivityBookingAddBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots: the root at index 0 plus indices 1 to 19 from sViewsWithIds. Any index added
        // to the table needs this count raised to match.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.edittextCommChang = (EditText) bindings[9];
        this.edittextCommDa = (EditText) bindings[13];
        this.edittextCommGao = (EditText) bindings[11];
        this.edittextCommKuan = (EditText) bindings[10];
        this.ivCommShopType = (ImageView) bindings[5];
        this.linearLocation = (LinearLayout) bindings[2];
        this.linearLocationNotime = (LinearLayout) bindings[16];
        this.linearXinghao = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then puts this binding on the root,
        // so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[19];
        this.textCommMe = (EditText) bindings[18];
        this.textCommMorest = (EditText) bindings[15];
        this.textCommName = (EditText) bindings[14];
        this.textCommSupName = (TextView) bindings[8];
        this.textCommSupUnm = (EditText) bindings[12];
        this.textEnterLoca = (TextView) bindings[3];
        this.textEnterNotime = (TextView) bindings[17];
        this.textEnterProvince = (TextView) bindings[4];
        this.textEnterXinghao = (TextView) bindings[7];
        this.topbar = (QMUITopBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the lock because a rebind request and executeBindings may
        // touch them from different threads.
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
        // Only variable id 1 is accepted, and it goes to setPresenter. For example, setVariable(1,
        // p) returns true, while setVariable(2, p) stores nothing and returns false. An object
        // with id 1 that is not a Presenter_Base fails the cast with ClassCastException.
        if (1 == variableId) {
            setPresenter((Presenter_Base) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty flag is set and no rebind is requested, since nothing in
     * executeBindings reads it.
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
     * The constructor registers zero observed fields, so there is never a change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Reads and zeroes the flags under the lock. With no binding expressions, there are no
        // view writes to make afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBookingAddBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookingAddBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBookingAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_booking_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookingAddBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no layout params from a container are applied, then runs the
     * tag check in bind.
     */
    @NonNull
    public static ActivityBookingAddBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_booking_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBookingAddBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookingAddBinding bind(@android.support.annotation.NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a root from another layout throws. For example, a view tagged
        // layout/activity_orde_datail_0 produces a RuntimeException showing that tag, and an
        // untagged view shows null.
        if ("layout/activity_booking_add_0".equals(view.getTag())) {
            return new ActivityBookingAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
