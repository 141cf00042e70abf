/*
 * Butter Knife binding for ProduceManageAddActivity. The constructor finds each required view in
 * the source view, assigns it to the activity's fields, and installs debouncing click listeners.
 * The tv_leixing and recycler views route to onViewClicked(View), while hetong routes to the
 * no-argument onViewClicked. Each clicked view is kept in a field so unbind can detach its
 * listener after nulling the activity's fields.
 */
package com.dranorio.zyerp.allversion.produce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ProduceManageAddActivity_ViewBinding implements Unbinder {
  private ProduceManageAddActivity target;

  private View view2131689869;

  private View view2131689867;

  private View view2131689678;

  @UiThread
  public ProduceManageAddActivity_ViewBinding(ProduceManageAddActivity target) {
    // By default the window's decor view is the source, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceManageAddActivity_ViewBinding(final ProduceManageAddActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or has the wrong type, so a layout mismatch
    // fails at bind time.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'mEtShuliang'", EditText.class);
    // One lookup serves both the mTvLeixing field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'mTvLeixing' and method 'onViewClicked'");
    target.mTvLeixing = Utils.castView(view, R.id.tv_leixing, "field 'mTvLeixing'", TextView.class);
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hetong, "field 'mHetong' and method 'onViewClicked'");
    target.mHetong = Utils.castView(view, R.id.hetong, "field 'mHetong'", TextView.class);
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", TextView.class);
    // The recycler view gets only a click listener and no field on the activity.
    view = Utils.findRequiredView(source, R.id.recycler, "method 'onViewClicked'");
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceManageAddActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtShuliang = null;
    target.mTvLeixing = null;
    target.mHetong = null;
    target.mNote = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
  }
}
