/*
 * Connects Activity_Booking_Datail to its layout. The constructor looks up each view by id under a
 * root view, checks its type and stores it in the activity's field. It then routes clicks on the
 * accept button to onViewClicked. unbind reverses this by clearing every field and the button's
 * click listener, and it may run once per binding.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class Activity_Booking_Datail_ViewBinding implements Unbinder {
  private Activity_Booking_Datail target;

  private View view2131689729;

  @UiThread
  public Activity_Booking_Datail_ViewBinding(Activity_Booking_Datail target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Booking_Datail_ViewBinding(final Activity_Booking_Datail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.image_tu = Utils.findRequiredViewAsType(source, R.id.image_tu, "field 'image_tu'", ImageView.class);
    target.text_lei_name = Utils.findRequiredViewAsType(source, R.id.text_lei_name, "field 'text_lei_name'", TextView.class);
    target.text_comm_sup_name = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_name, "field 'text_comm_sup_name'", TextView.class);
    target.text_enter_loca = Utils.findRequiredViewAsType(source, R.id.text_enter_loca, "field 'text_enter_loca'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_dianhua = Utils.findRequiredViewAsType(source, R.id.text_dianhua, "field 'text_dianhua'", TextView.class);
    // The button is found once as a plain View, so the same object receives both the cast field
    // and the click listener; view2131689729 keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok' and method 'onViewClicked'");
    target.ordesa_receipt_ok = Utils.castView(view, R.id.ordesa_receipt_ok, "field 'ordesa_receipt_ok'", Button.class);
    view2131689729 = view;
    // The listener debounces repeated clicks and then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Booking_Datail target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.linear_data = null;
    target.mRecycler = null;

    // Removing the listener drops the reference to the activity that the button held through it.
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
  }
}
