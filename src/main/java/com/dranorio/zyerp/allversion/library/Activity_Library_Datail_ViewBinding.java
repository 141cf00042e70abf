/*
 * Binds the detail screen's views into its fields by id, and sends clicks on the location row,
 * time row and submit button to onViewClicked. The three view fields keep the clicked views so
 * that unbind can remove their listeners. unbind clears the target first, then nulls every bound
 * field and detaches the listeners. Because lookup starts from the given root, it has to run after
 * the activity's content view is set.
 */
package com.dranorio.zyerp.allversion.library;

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

public class Activity_Library_Datail_ViewBinding implements Unbinder {
  private Activity_Library_Datail target;

  /**
   * The location row, kept so unbind can remove its click listener.
   */
  private View view2131689704;

  /**
   * The time row, kept so unbind can remove its click listener.
   */
  private View view2131689789;

  /**
   * The submit button, kept so unbind can remove its click listener.
   */
  private View view2131689729;

  @UiThread
  public Activity_Library_Datail_ViewBinding(Activity_Library_Datail target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Library_Datail_ViewBinding(final Activity_Library_Datail target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout or the view is not of the given type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_location, "field 'linear_location' and method 'onViewClicked'");
    target.linear_location = Utils.castView(view, R.id.linear_location, "field 'linear_location'", LinearLayout.class);
    view2131689704 = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables, so a
    // double tap does not launch the picker twice.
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
    target.text_enter_province = Utils.findRequiredViewAsType(source, R.id.text_enter_province, "field 'text_enter_province'", TextView.class);
    target.text_enter_time = Utils.findRequiredViewAsType(source, R.id.text_enter_time, "field 'text_enter_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Library_Datail target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.empty = null;
    target.linear_location = null;
    target.linear_time = null;
    target.ordesa_receipt_ok = null;
    target.text_enter_province = null;
    target.text_enter_time = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through
    // onViewClicked.
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
  }
}
