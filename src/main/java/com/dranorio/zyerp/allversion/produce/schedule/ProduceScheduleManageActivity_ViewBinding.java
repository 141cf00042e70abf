/*
 * Attaches the activity's top bar, list and all_ok fields to views found in a layout root, and
 * routes clicks on all_ok to onViewClicked. unbind clears those fields and the click listener, and
 * a second unbind throws.
 */
package com.dranorio.zyerp.allversion.produce.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ProduceScheduleManageActivity_ViewBinding implements Unbinder {
  private ProduceScheduleManageActivity target;

  /**
   * Keeps the all_ok view so unbind can detach its click listener.
   */
  private View view2131689870;

  @UiThread
  public ProduceScheduleManageActivity_ViewBinding(ProduceScheduleManageActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduceScheduleManageActivity_ViewBinding(final ProduceScheduleManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_ok, "field 'mAllOk' and method 'onViewClicked'");
    target.mAllOk = Utils.castView(view, R.id.all_ok, "field 'mAllOk'", TextView.class);
    view2131689870 = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceScheduleManageActivity target = this.target;
    // target is nulled at the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecycler = null;
    target.mAllOk = null;

    view2131689870.setOnClickListener(null);
    view2131689870 = null;
  }
}
