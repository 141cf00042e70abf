/*
 * Binds the decision screen's top bar, two toggle buttons, remark container and remark field by id
 * into the activity. It sends clicks on both buttons to the activity's onViewClicked. unbind
 * clears the fields and listeners and may run only once.
 */
package com.dranorio.zyerp.allversion.sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_SaleFrag_Datail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Activity_SaleFrag_Datail target;

  private View ordesaLianxiView;
  private View ordesaOkView;

  @UiThread
  public Activity_SaleFrag_Datail_ViewBinding(Activity_SaleFrag_Datail target) {
    // The one-argument form searches the whole window decor view, so it must be called after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_SaleFrag_Datail_ViewBinding(final Activity_SaleFrag_Datail target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // A missing id or a view that is not a Button throws during construction, naming the field in
    // the message.
    view = Utils.findRequiredView(source, R.id.ordesa_lianxi, "field 'ordesa_lianxi' and method 'onViewClicked'");
    target.ordesa_lianxi = Utils.castView(view, R.id.ordesa_lianxi, "field 'ordesa_lianxi'", Button.class);
    ordesaLianxiView = view;
    // Both buttons share onViewClicked, which switches on the view id to set the status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordesa_ok, "field 'ordesa_ok' and method 'onViewClicked'");
    target.ordesa_ok = Utils.castView(view, R.id.ordesa_ok, "field 'ordesa_ok'", Button.class);
    ordesaOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.edit_shop_name = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'edit_shop_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_SaleFrag_Datail target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ordesa_lianxi = null;
    target.ordesa_ok = null;
    target.linear_data = null;
    target.edit_shop_name = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    ordesaLianxiView.setOnClickListener(null);
    ordesaLianxiView = null;
    ordesaOkView.setOnClickListener(null);
    ordesaOkView = null;
  }
}
