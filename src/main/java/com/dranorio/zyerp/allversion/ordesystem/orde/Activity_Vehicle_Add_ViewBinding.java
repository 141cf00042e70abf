/*
 * Connects Activity_Vehicle_Add's annotated fields to views found under a root view, and sends
 * clicks on the type entry and the model row to its onViewClicked. Each lookup uses a
 * required-view helper that fails if the id is absent or the view has the wrong type. The two
 * clickable views are also kept in fields so that unbind can detach their listeners. unbind then
 * nulls every bound field, and a second call throws.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class Activity_Vehicle_Add_ViewBinding implements Unbinder {
  private Activity_Vehicle_Add target;

  /**
   * Keeps the type entry view so unbind can clear its click listener.
   */
  private View view2131689706;

  /**
   * Keeps the model row view so unbind can clear its click listener.
   */
  private View view2131689708;

  @UiThread
  public Activity_Vehicle_Add_ViewBinding(Activity_Vehicle_Add target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Vehicle_Add_ViewBinding(Activity_Vehicle_Add target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.edittext_comm_chang = Utils.findRequiredViewAsType(source, R.id.edittext_comm_chang, "field 'edittext_comm_chang'", TextView.class);
    target.edittext_comm_kuan = Utils.findRequiredViewAsType(source, R.id.edittext_comm_kuan, "field 'edittext_comm_kuan'", TextView.class);
    target.edittext_comm_gao = Utils.findRequiredViewAsType(source, R.id.edittext_comm_gao, "field 'edittext_comm_gao'", TextView.class);
    target.edittext_comm_da = Utils.findRequiredViewAsType(source, R.id.edittext_comm_da, "field 'edittext_comm_da'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_enter_province, "field 'text_enter_province' and method 'onViewClicked'");
    target.text_enter_province = Utils.castView(view, R.id.text_enter_province, "field 'text_enter_province'", TextView.class);
    view2131689706 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked, so a double tap does not open the picker twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Vehicle_Add target = this.target;
    // target is cleared just below, so a second unbind call reaches this check and throws.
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

    // Removes both listeners so the views no longer call back into the activity.
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
  }
}
