/*
 * Binds Activity_OrderForm_Datail's annotated fields to views in its layout, and routes clicks on
 * both order buttons to onViewClicked. Each lookup is given a description of the field or method
 * it serves, for use in its error message. unbind clears every bound field and both click
 * listeners, and may be called only once.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_OrderForm_Datail_ViewBinding implements Unbinder {
  private Activity_OrderForm_Datail target;

  /**
   * Kept so unbind can remove the click listener set on the ordesa_receipt_ok button.
   */
  private View view2131689729;

  /**
   * Kept so unbind can remove the click listener set on the ordesa_receipt_on button.
   */
  private View view2131689815;

  @UiThread
  public Activity_OrderForm_Datail_ViewBinding(Activity_OrderForm_Datail target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_OrderForm_Datail_ViewBinding(final Activity_OrderForm_Datail target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.image_tu = Utils.findRequiredViewAsType(source, R.id.image_tu, "field 'image_tu'", ImageView.class);
    target.text_lei_name = Utils.findRequiredViewAsType(source, R.id.text_lei_name, "field 'text_lei_name'", TextView.class);
    target.text_comm_sup_name = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_name, "field 'text_comm_sup_name'", TextView.class);
    target.text_enter_loca = Utils.findRequiredViewAsType(source, R.id.text_enter_loca, "field 'text_enter_loca'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_dianhua = Utils.findRequiredViewAsType(source, R.id.text_dianhua, "field 'text_dianhua'", TextView.class);
    // The button is looked up once as a plain View. The same reference is then cast into the
    // field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok' and method 'onViewClicked'");
    target.ordesa_receipt_ok = Utils.castView(view, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok'", Button.class);
    view2131689729 = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching onViewClicked with the clicked view. The activity reads that view's id to pick the
    // status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handled the same way as the first button, so both buttons share one handler method.
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_on, "field 'ordesa_receipt_on' and method 'onViewClicked'");
    target.ordesa_receipt_on = Utils.castView(view, R.id.ordesa_receipt_on, "field 'ordesa_receipt_on'", Button.class);
    view2131689815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_OrderForm_Datail target = this.target;
    // target was nulled by the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the bindings are cleared.
    target.topbar = null;
    target.image_tu = null;
    target.text_lei_name = null;
    target.text_comm_sup_name = null;
    target.text_enter_loca = null;
    target.text_num = null;
    target.text_pice = null;
    target.text_name = null;
    target.text_dianhua = null;
    target.ordesa_receipt_ok = null;
    target.ordesa_receipt_on = null;
    target.linear_data = null;

    // Removing the listeners detaches the anonymous listeners, which hold the activity, from the
    // button views.
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
  }
}
