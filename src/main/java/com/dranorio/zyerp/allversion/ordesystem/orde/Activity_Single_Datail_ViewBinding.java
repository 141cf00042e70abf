/*
 * Connects Activity_Single_Datail's annotated fields and click method to its views. The
 * constructor looks up each view by id in the source view and assigns it to the target's field.
 * The two buttons also get debouncing click listeners that forward to onViewClicked, and those
 * button views are kept so unbind can detach them. unbind clears every field and listener, and it
 * may run only once.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_Single_Datail_ViewBinding implements Unbinder {
  private Activity_Single_Datail target;

  /**
   * Holds the accept button so unbind can remove its listener; the next field does the same for
   * the reject button.
   */
  private View view2131689729;

  private View view2131689815;

  @UiThread
  public Activity_Single_Datail_ViewBinding(Activity_Single_Datail target) {
    // Searches the whole window, so the layout must already be set; otherwise the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Single_Datail_ViewBinding(final Activity_Single_Datail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.text_lei_name = Utils.findRequiredViewAsType(source, R.id.text_lei_name, "field 'text_lei_name'", TextView.class);
    target.text_comm_sup_name = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_name, "field 'text_comm_sup_name'", TextView.class);
    target.text_enter_loca = Utils.findRequiredViewAsType(source, R.id.text_enter_loca, "field 'text_enter_loca'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_dianhua = Utils.findRequiredViewAsType(source, R.id.text_dianhua, "field 'text_dianhua'", TextView.class);
    // The button is first fetched as a plain View and then cast, because the same view object is
    // also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok' and method 'onViewClicked'");
    target.ordesa_receipt_ok = Utils.castView(view, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok'", Button.class);
    view2131689729 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not post the accept
    // or reject request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_on, "field 'ordesa_receipt_on' and method 'onViewClicked'");
    target.ordesa_receipt_on = Utils.castView(view, R.id.ordesa_receipt_on, "field 'ordesa_receipt_on'", Button.class);
    view2131689815 = view;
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
    Activity_Single_Datail target = this.target;
    // Clearing target makes a second unbind call fail here rather than null out a detached
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.text_lei_name = null;
    target.text_comm_sup_name = null;
    target.text_enter_loca = null;
    target.text_num = null;
    target.text_pice = null;
    target.text_name = null;
    target.text_dianhua = null;
    target.ordesa_receipt_ok = null;
    target.ordesa_receipt_on = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
  }
}
