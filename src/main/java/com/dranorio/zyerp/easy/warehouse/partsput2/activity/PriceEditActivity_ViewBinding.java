/*
 * Connects PriceEditActivity's text label, price and count edit boxes, ok and no buttons and a
 * plain view to its layout, routing clicks on ok and no to onViewClicked. Those two buttons are
 * kept in private fields so unbind can remove their listeners. unbind may be called only once.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;

public class PriceEditActivity_ViewBinding implements Unbinder {
  private PriceEditActivity target;

  /**
   * Holds the no button; the next field holds ok.
   */
  private View view2131689740;

  private View view2131689741;

  @UiThread
  public PriceEditActivity_ViewBinding(PriceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceEditActivity_ViewBinding(final PriceEditActivity target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    // ok and no both call onViewClicked, which receives the clicked view and must tell the two
    // apart by it; the shared debouncing flag lets only the first of two quick taps through.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    view2131689740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain view gets no listener here, so it has no private field and unbind only nulls it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.price = null;
    target.count = null;
    target.ok = null;
    target.no = null;
    target.view = null;

    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
  }
}
