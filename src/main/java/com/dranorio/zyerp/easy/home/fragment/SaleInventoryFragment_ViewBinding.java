/*
 * Binds SaleInventoryFragment's fields to the add button, the empty-state layouts and the
 * recycler, and routes add-button clicks to onViewClicked. The button view is kept, so unbind can
 * detach its listener before clearing the fragment's fields.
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

public class SaleInventoryFragment_ViewBinding implements Unbinder {
  private SaleInventoryFragment target;

  /**
   * The add_data view, kept only so unbind can remove its click listener.
   */
  private View view2131689735;

  @UiThread
  public SaleInventoryFragment_ViewBinding(final SaleInventoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_data, "field 'addData' and method 'onViewClicked'");
    target.addData = Utils.castView(view, R.id.add_data, "field 'addData'", QMUIRoundButton.class);
    view2131689735 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap opens only one activity.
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
    SaleInventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addData = null;
    target.noData = null;
    target.empty = null;
    target.recycler = null;

    // Removing the listener drops the anonymous class's reference to the fragment, and clearing
    // the field drops the reference to the view.
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
