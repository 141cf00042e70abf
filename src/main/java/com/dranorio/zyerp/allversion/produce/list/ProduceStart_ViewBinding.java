/*
 * Finds ProduceStart's views by id in a source view and assigns them to the activity's fields. It
 * also wires the backdrop view and both date fields to onViewClicked through debouncing click
 * listeners. The one-argument constructor uses the activity window's decor view as the source.
 * unbind clears the fields, detaches the three listeners, and throws if called a second time.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ProduceStart_ViewBinding implements Unbinder {
  private ProduceStart target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131689732;

  private View view2131689871;

  private View view2131689872;

  @UiThread
  public ProduceStart_ViewBinding(ProduceStart target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceStart_ViewBinding(final ProduceStart target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error that Butter Knife raises when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.view, "field 'mView' and method 'onViewClicked'");
    target.mView = view;
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.startdate, "field 'mStartdate' and method 'onViewClicked'");
    target.mStartdate = Utils.castView(view, R.id.startdate, "field 'mStartdate'", TextView.class);
    view2131689871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enddate, "field 'mEnddate' and method 'onViewClicked'");
    target.mEnddate = Utils.castView(view, R.id.enddate, "field 'mEnddate'", TextView.class);
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlanday = Utils.findRequiredViewAsType(source, R.id.total_payment, "field 'mPlanday'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceStart target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTopbar = null;
    target.mStartdate = null;
    target.mEnddate = null;
    target.mPlanday = null;
    target.mNote = null;
    target.mRecycler = null;

    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689871.setOnClickListener(null);
    view2131689871 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
  }
}
