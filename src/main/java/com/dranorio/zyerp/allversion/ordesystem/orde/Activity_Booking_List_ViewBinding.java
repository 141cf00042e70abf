/*
 * Connects Activity_Booking_List to its layout. The constructor finds each view by id, checks its
 * type and stores it in the activity's fields. Clicks on the text_jin and text_yi tabs go to
 * onViewClicked through debouncing listeners. The two tab views are kept in view2131689730 and
 * view2131689731, so unbind can detach their listeners after clearing every field; unbind may run
 * only once per binding.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class Activity_Booking_List_ViewBinding implements Unbinder {
  private Activity_Booking_List target;

  private View view2131689730;

  private View view2131689731;

  @UiThread
  public Activity_Booking_List_ViewBinding(Activity_Booking_List target) {
    // Lookups start at the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Booking_List_ViewBinding(final Activity_Booking_List target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Both tabs share the single onViewClicked handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.text_jin, "field 'text_jin' and method 'onViewClicked'");
    target.text_jin = Utils.castView(view, R.id.text_jin, "field 'text_jin'", TextView.class);
    view2131689730 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Booking_List target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.text_jin = null;
    target.text_yi = null;

    // Detaching the listeners drops their references to the activity.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
  }
}
