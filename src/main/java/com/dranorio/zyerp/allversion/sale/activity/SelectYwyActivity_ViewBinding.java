/*
 * Looks up the clear, noo, okk and screen views of a SelectYwyActivity, stores them in its fields,
 * and routes taps on clear, noo and okk to the activity's onViewClicked. The constructor and
 * unbind work as a pair: unbind nulls the same four fields and detaches the three listeners, and a
 * second unbind throws. Each clickable view is also held in a field here, because unbind still
 * needs to reach it after the activity's fields are nulled.
 */
package com.dranorio.zyerp.allversion.sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.utils.date.WheelView;

public class SelectYwyActivity_ViewBinding implements Unbinder {
  private SelectYwyActivity target;

  /**
   * Kept only so unbind can remove the listener; screen has no such field because it gets no
   * listener.
   */
  private View clearView;

  private View nooView;

  private View okkView;

  @UiThread
  public SelectYwyActivity_ViewBinding(SelectYwyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectYwyActivity_ViewBinding(final SelectYwyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    clearView = view;
    // Debounced: a repeat tap that arrives before the main thread re-enables clicks is dropped, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noo, "field 'noo' and method 'onViewClicked'");
    target.noo = Utils.castView(view, R.id.noo, "field 'noo'", TextView.class);
    nooView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.okk, "field 'okk' and method 'onViewClicked'");
    target.okk = Utils.castView(view, R.id.okk, "field 'okk'", TextView.class);
    okkView = view;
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
    SelectYwyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.noo = null;
    target.screen = null;
    target.okk = null;

    clearView.setOnClickListener(null);
    clearView = null;
    nooView.setOnClickListener(null);
    nooView = null;
    okkView.setOnClickListener(null);
    okkView = null;
  }
}
