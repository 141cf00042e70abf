/*
 * Wires a SelectSupplierActivity to its layout with Butter Knife. The constructor looks up four
 * views under a root view and stores them in the activity's fields. It also hooks noo, clear and
 * okk to the activity's onViewClicked(View), passing the clicked view. screen is bound as a
 * WheelView with no listener. unbind() undoes all of it and may succeed only once per binding.
 * Each lookup requires its id to be present, so the activity's content must already be set when
 * binding runs.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.utils.date.WheelView;
import com.dranorio.zyerp.R;

public class SelectSupplierActivity_ViewBinding implements Unbinder {
  private SelectSupplierActivity target;

  /**
   * These fields keep the clickable views only so that unbind() can remove their listeners; the
   * activity's own fields are cleared separately.
   */
  private View view2131689761;

  private View view2131689759;

  private View view2131689760;

  @UiThread
  public SelectSupplierActivity_ViewBinding(SelectSupplierActivity target) {
    // Binds against the window's decor view, which holds the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSupplierActivity_ViewBinding(final SelectSupplierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; its message names both the field and the
    // method, so the failure points straight at this binding.
    view = Utils.findRequiredView(source, R.id.noo, "field 'noo' and method 'onViewClicked'");
    target.noo = Utils.castView(view, R.id.noo, "field 'noo'", TextView.class);
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SelectSupplierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noo = null;
    target.clear = null;
    target.okk = null;
    target.screen = null;

    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689760.setOnClickListener(null);
    view2131689760 = null;
  }
}
