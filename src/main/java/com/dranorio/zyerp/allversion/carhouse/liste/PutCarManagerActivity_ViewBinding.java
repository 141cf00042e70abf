/*
 * Attaches the activity's top bar, tab segment, pager and close view to views found under the
 * given root, and routes the close view's click to onViewClicked. The click view is also kept in
 * its own field so that unbind can detach its listener after clearing the activity's fields.
 */
package com.dranorio.zyerp.allversion.carhouse.liste;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class PutCarManagerActivity_ViewBinding implements Unbinder {
  private PutCarManagerActivity target;

  private View view2131689732;

  @UiThread
  public PutCarManagerActivity_ViewBinding(PutCarManagerActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutCarManagerActivity_ViewBinding(final PutCarManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view, "field 'mView' and method 'onViewClicked'");
    target.mView = view;
    view2131689732 = view;
    // The debouncing listener ignores taps that come in quick succession until the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabs'", QMUITabSegment.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutCarManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.mView = null;
    target.mTopbar = null;
    target.mTabs = null;
    target.mPager = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
  }
}
