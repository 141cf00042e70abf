/*
 * Links CitySecondActivity's left view and recycler to the views found under a root view, and
 * sends clicks on left to target.onClick. The one-argument constructor uses the window's decor
 * view as that root, and unbind clears both fields and the click listener.
 */
package com.dranorio.zyerp.allversion.cityselect.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;

public class CitySecondActivity_ViewBinding implements Unbinder {
  private CitySecondActivity target;

  /**
   * Keeps the left view so that unbind can remove its click listener.
   */
  private View view2131689585;

  @UiThread
  public CitySecondActivity_ViewBinding(CitySecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySecondActivity_ViewBinding(final CitySecondActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = view;
    view2131689585 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySecondActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.recycler = null;

    view2131689585.setOnClickListener(null);
    view2131689585 = null;
  }
}
