/*
 * Binds the activity's annotated view fields and click handler. The constructor finds each view by
 * id under the source view and stores it in the target's field. Six of those views get a
 * debouncing click listener that forwards to onViewClicked, and they are also kept here. unbind
 * can then clear both the target's fields and those listeners, and it may run only once.
 */
package com.dranorio.zyerp.allversion.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_Material_Datail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks that bindings were already
   * cleared.
   */
  private Activity_Material_Datail target;

  /**
   * These six fields keep the clickable views, in order text_wei, text_yi, text_jujue,
   * linear_location, linear_time and ordesa_receipt_ok, so unbind can detach their listeners.
   */
  private View view2131689801;

  private View view2131689731;

  private View view2131689802;

  private View view2131689704;

  private View view2131689789;

  private View view2131689729;

  @UiThread
  public Activity_Material_Datail_ViewBinding(Activity_Material_Datail target) {
    // With no explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Material_Datail_ViewBinding(final Activity_Material_Datail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or has the
    // wrong type, so a layout mismatch fails at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // Clickable views are found and cast in two steps because the untyped view is also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.text_wei, "field 'text_wei' and method 'onViewClicked'");
    target.text_wei = Utils.castView(view, R.id.text_wei, "field 'text_wei'", TextView.class);
    view2131689801 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's single
    // shared handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yi, "field 'text_yi' and method 'onViewClicked'");
    target.text_yi = Utils.castView(view, R.id.text_yi, "field 'text_yi'", TextView.class);
    view2131689731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jujue, "field 'text_jujue' and method 'onViewClicked'");
    target.text_jujue = Utils.castView(view, R.id.text_jujue, "field 'text_jujue'", TextView.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_location, "field 'linear_location' and method 'onViewClicked'");
    target.linear_location = Utils.castView(view, R.id.linear_location, "field 'linear_location'", LinearLayout.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_time, "field 'linear_time' and method 'onViewClicked'");
    target.linear_time = Utils.castView(view, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
    view2131689789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok' and method 'onViewClicked'");
    target.ordesa_receipt_ok = Utils.castView(view, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok'", Button.class);
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are bound without listeners; the activity only reads and writes their
    // text.
    target.text_enter_province = Utils.findRequiredViewAsType(source, R.id.text_enter_province, "field 'text_enter_province'", TextView.class);
    target.text_enter_time = Utils.findRequiredViewAsType(source, R.id.text_enter_time, "field 'text_enter_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Material_Datail target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topbar = null;
    target.mRecycler = null;
    target.text_wei = null;
    target.text_yi = null;
    target.text_jujue = null;
    target.empty = null;
    target.linear_location = null;
    target.linear_time = null;
    target.ordesa_receipt_ok = null;
    target.text_enter_province = null;
    target.text_enter_time = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity, before the stored view is released.
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
  }
}
