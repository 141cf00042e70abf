/*
 * Binds PutCarAddActivity's fourteen views, found by id under a root view, into its fields. Clicks
 * on the sale-number selector and the entry-date field are routed to onViewClicked, and unbind
 * clears everything. The activity and the two clickable views are kept so unbind can detach the
 * listeners. unbind must follow construction and run only once, because a second call throws
 * IllegalStateException.
 */
package com.dranorio.zyerp.allversion.carhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class PutCarAddActivity_ViewBinding implements Unbinder {
  private PutCarAddActivity target;

  private View saleNo2View;

  private View putDateView;

  @UiThread
  public PutCarAddActivity_ViewBinding(PutCarAddActivity target) {
    // The window's decor view is the lookup root, so the layout must be set before binding or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutCarAddActivity_ViewBinding(final PutCarAddActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mSaleNo = Utils.findRequiredViewAsType(source, R.id.sale_no, "field 'mSaleNo'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing id's error names both.
    View view = Utils.findRequiredView(source, R.id.sale_no2, "field 'mSaleNo2' and method 'onViewClicked'");
    target.mSaleNo2 = Utils.castView(view, R.id.sale_no2, "field 'mSaleNo2'", TextView.class);
    // Kept so unbind can detach this listener after the activity's field is nulled.
    saleNo2View = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks. The click reaches
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", TextView.class);
    target.mCarLong = Utils.findRequiredViewAsType(source, R.id.car_long, "field 'mCarLong'", TextView.class);
    target.mCarWidth = Utils.findRequiredViewAsType(source, R.id.car_width, "field 'mCarWidth'", TextView.class);
    target.mCarHeight = Utils.findRequiredViewAsType(source, R.id.car_height, "field 'mCarHeight'", TextView.class);
    target.mCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'mCarNum'", TextView.class);
    target.mGetDate = Utils.findRequiredViewAsType(source, R.id.get_date, "field 'mGetDate'", TextView.class);
    // The view variable is reused for the second clickable view, which is bound the same way as
    // the sale selector.
    view = Utils.findRequiredView(source, R.id.put_date, "field 'mPutDate' and method 'onViewClicked'");
    target.mPutDate = Utils.castView(view, R.id.put_date, "field 'mPutDate'", TextView.class);
    putDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mCarNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'mCarNo'", TextView.class);
    target.mLinCarNo = Utils.findRequiredViewAsType(source, R.id.lin_car_no, "field 'mLinCarNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutCarAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail at the check above.
    this.target = null;

    target.mTopbar = null;
    target.mSaleNo = null;
    target.mSaleNo2 = null;
    target.mCarType = null;
    target.mCarLong = null;
    target.mCarWidth = null;
    target.mCarHeight = null;
    target.mCarNum = null;
    target.mGetDate = null;
    target.mPutDate = null;
    target.mEtNote = null;
    target.mRecycler = null;
    target.mCarNo = null;
    target.mLinCarNo = null;

    // Removing both listeners stops these views from holding the anonymous listeners and, through
    // them, the activity.
    saleNo2View.setOnClickListener(null);
    saleNo2View = null;
    putDateView.setOnClickListener(null);
    putDateView = null;
  }
}
