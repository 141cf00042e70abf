/*
 * Connects DatePickActivity's view fields to the views in its window and sends clicks on noo and
 * okk to its onClick. The constructor looks up every view by id and fails if one is missing or has
 * the wrong type. It keeps the two clicked views so unbind can detach their listeners. unbind
 * nulls all of the activity's bound fields and may run only once.
 */
package com.dranorio.zyerp.utils.date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;

public class DatePickActivity_ViewBinding implements Unbinder {
  private DatePickActivity target;

  private View view2131689759;

  private View view2131689760;

  @UiThread
  public DatePickActivity_ViewBinding(DatePickActivity target) {
    // Without an explicit source view, lookups search under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickActivity_ViewBinding(final DatePickActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.noo, "field 'noo' and method 'onClick'");
    target.noo = Utils.castView(view, R.id.noo, "field 'noo'", TextView.class);
    view2131689759 = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okk, "field 'okk' and method 'onClick'");
    target.okk = Utils.castView(view, R.id.okk, "field 'okk'", TextView.class);
    view2131689760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loopYear = Utils.findRequiredViewAsType(source, R.id.loop_year, "field 'loopYear'", WheelView.class);
    target.loopMonth = Utils.findRequiredViewAsType(source, R.id.loop_month, "field 'loopMonth'", WheelView.class);
    target.loopDate = Utils.findRequiredViewAsType(source, R.id.loop_date, "field 'loopDate'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noo = null;
    target.okk = null;
    target.loopYear = null;
    target.loopMonth = null;
    target.loopDate = null;

    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
  }
}
