/*
 * Connects SaleScheduleFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's field and routes add_data clicks to onViewClicked. unbind reverses
 * all of this, and only once.
 */
package com.dranorio.zyerp.easy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class SaleScheduleFragment_ViewBinding implements Unbinder {
  private SaleScheduleFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's addData
   * field is cleared.
   */
  private View addDataView;

  @UiThread
  public SaleScheduleFragment_ViewBinding(final SaleScheduleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onViewClicked'");
    target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", QMUIRoundButton.class);
    addDataView = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has
    // re-enabled it after the last one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleScheduleFragment target = this.target;
    // unbind may run only once per binding; a second call fails because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addData = null;
    target.noData = null;
    target.empty = null;
    target.recycler = null;

    addDataView.setOnClickListener(null);
    addDataView = null;
  }
}
