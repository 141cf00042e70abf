/*
 * Wires SortSelectActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view by id and stores it in the target's field. Clicks on
 * noo and okk go through debouncing listeners to onViewClicked, while clear and screen are bound
 * only as fields. unbind nulls the fields, detaches both listeners through the stored view
 * references, and throws IllegalStateException if it is called a second time.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.utils.date.WheelView;

public class SortSelectActivity_ViewBinding implements Unbinder {
  private SortSelectActivity target;

  private View view2131689759;

  private View view2131689760;

  @UiThread
  public SortSelectActivity_ViewBinding(SortSelectActivity target) {
    // Given only the activity, the window's decor view becomes the root in which the ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortSelectActivity_ViewBinding(final SortSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.noo, "field 'noo' and method 'onViewClicked'");
    target.noo = Utils.castView(view, R.id.noo, "field 'noo'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okk, "field 'okk' and method 'onViewClicked'");
    target.okk = Utils.castView(view, R.id.okk, "field 'okk'", TextView.class);
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind trip the check above.
    this.target = null;

    target.noo = null;
    target.clear = null;
    target.okk = null;
    target.screen = null;

    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
  }
}
