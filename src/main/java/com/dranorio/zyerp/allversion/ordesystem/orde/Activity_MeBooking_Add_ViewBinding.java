/*
 * Binds the booking-add screen's views to the activity's fields and wires three of them to its
 * onViewClicked handler, then undoes all of it on unbind. The constructor looks up each required
 * view by id under the given root, failing if one is absent or of the wrong type. The three
 * clickable views are kept in fields so that unbind can detach their listeners. unbind nulls the
 * activity's fields and may run only once.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_MeBooking_Add_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private Activity_MeBooking_Add target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View view2131689706;

  private View view2131689708;

  private View view2131689718;

  @UiThread
  public Activity_MeBooking_Add_ViewBinding(Activity_MeBooking_Add target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_MeBooking_Add_ViewBinding(final Activity_MeBooking_Add target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.edittext_comm_chang = Utils.findRequiredViewAsType(source, R.id.edittext_comm_chang, "field 'edittext_comm_chang'", TextView.class);
    target.edittext_comm_kuan = Utils.findRequiredViewAsType(source, R.id.edittext_comm_kuan, "field 'edittext_comm_kuan'", TextView.class);
    target.edittext_comm_gao = Utils.findRequiredViewAsType(source, R.id.edittext_comm_gao, "field 'edittext_comm_gao'", TextView.class);
    target.edittext_comm_da = Utils.findRequiredViewAsType(source, R.id.edittext_comm_da, "field 'edittext_comm_da'", TextView.class);
    // findRequiredView followed by castView keeps the raw view for the listener while still
    // type-checking the field.
    view = Utils.findRequiredView(source, R.id.text_enter_province, "field 'text_enter_province' and method 'onViewClicked'");
    target.text_enter_province = Utils.castView(view, R.id.text_enter_province, "field 'text_enter_province'", TextView.class);
    view2131689706 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked, which
    // dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_enter_xinghao = Utils.findRequiredViewAsType(source, R.id.text_enter_xinghao, "field 'text_enter_xinghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_xinghao, "field 'linear_xinghao' and method 'onViewClicked'");
    target.linear_xinghao = Utils.castView(view, R.id.linear_xinghao, "field 'linear_xinghao'", LinearLayout.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.text_comm_sup_unm = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_unm, "field 'text_comm_sup_unm'", EditText.class);
    target.text_comm_name = Utils.findRequiredViewAsType(source, R.id.text_comm_name, "field 'text_comm_name'", TextView.class);
    target.text_comm_morest = Utils.findRequiredViewAsType(source, R.id.text_comm_morest, "field 'text_comm_morest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_location_notime, "field 'linear_location_notime' and method 'onViewClicked'");
    target.linear_location_notime = Utils.castView(view, R.id.linear_location_notime, "field 'linear_location_notime'", LinearLayout.class);
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_enter_notime = Utils.findRequiredViewAsType(source, R.id.text_enter_notime, "field 'text_enter_notime'", TextView.class);
    target.text_comm_me = Utils.findRequiredViewAsType(source, R.id.text_comm_me, "field 'text_comm_me'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_MeBooking_Add target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.edittext_comm_chang = null;
    target.edittext_comm_kuan = null;
    target.edittext_comm_gao = null;
    target.edittext_comm_da = null;
    target.text_enter_province = null;
    target.text_enter_xinghao = null;
    target.linear_xinghao = null;
    target.recycler = null;
    target.text_comm_sup_unm = null;
    target.text_comm_name = null;
    target.text_comm_morest = null;
    target.linear_location_notime = null;
    target.text_enter_notime = null;
    target.text_comm_me = null;

    // The listeners are removed so that these views no longer reach the activity.
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
  }
}
