/*
 * Looks up CarBrandActivity's views by id in a root view, stores them in the activity's fields and
 * routes clicks on the add button to its onClick. unbind clears every field and that listener; it
 * may run once, since target is nulled on the first call and a second call throws.
 */
package com.dranorio.zyerp.allversion.carbrand.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class CarBrandActivity_ViewBinding implements Unbinder {
  private CarBrandActivity target;

  /**
   * Keeps the add button so unbind can remove its listener after the activity's field is cleared.
   */
  private View view_add_data;

  @UiThread
  public CarBrandActivity_ViewBinding(CarBrandActivity target) {
    // With no root given, the window's decor view is searched, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandActivity_ViewBinding(final CarBrandActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    // Required lookup: a missing id throws, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onClick'");
    target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", QMUIRoundButton.class);
    view_add_data = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.view = null;
    target.remind = null;
    target.empty = null;
    target.addData = null;

    view_add_data.setOnClickListener(null);
    view_add_data = null;
  }
}
