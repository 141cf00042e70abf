/*
 * Joins an OrdeSystemActivity to its top bar and six LinearLayout rows, storing them in the
 * activity's fields. Each row gets a debouncing click listener that passes the clicked view to
 * onViewClicked, and each row view is also kept in a field here. unbind first nulls the activity's
 * seven fields, then removes the six listeners through the kept views and drops them. A second
 * unbind throws.
 */
package com.dranorio.zyerp.allversion.ordesystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

/**
 * Holds the activity until unbind, plus one kept view per clickable row; the top bar has no kept
 * view.
 */
public class OrdeSystemActivity_ViewBinding implements Unbinder {
  private OrdeSystemActivity target;

  /**
   * One kept field per row, set in the order the rows are bound below and cleared in the same
   * order by unbind.
   */
  private View view2131296453;

  private View view2131296454;

  private View view2131296455;

  private View view2131296456;

  private View view2131296457;

  private View view2131296458;

  @UiThread
  public OrdeSystemActivity_ViewBinding(OrdeSystemActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdeSystemActivity_ViewBinding(final OrdeSystemActivity target, View source) {
    this.target = target;

    View view;
    // The top bar is only looked up and typed; it gets no listener here.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // The quoted text names both the field and the method and appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.linear_pintuan_list, "field 'linear_pintuan_list' and method 'onViewClicked'");
    target.linear_pintuan_list = Utils.castView(view, R.id.linear_pintuan_list, "field 'linear_pintuan_list'", LinearLayout.class);
    view2131296453 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same steps repeat for each row: look up the view, cast it into the activity's field,
    // keep it here, attach the listener.
    view = Utils.findRequiredView(source, R.id.linear_pintuan_me, "field 'linear_pintuan_me' and method 'onViewClicked'");
    target.linear_pintuan_me = Utils.castView(view, R.id.linear_pintuan_me, "field 'linear_pintuan_me'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qiangdan_list, "field 'linear_qiangdan_list' and method 'onViewClicked'");
    target.linear_qiangdan_list = Utils.castView(view, R.id.linear_qiangdan_list, "field 'linear_qiangdan_list'", LinearLayout.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dingdan_list, "field 'linear_dingdan_list' and method 'onViewClicked'");
    target.linear_dingdan_list = Utils.castView(view, R.id.linear_dingdan_list, "field 'linear_dingdan_list'", LinearLayout.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_kucun_list, "field 'linear_kucun_list' and method 'onViewClicked'");
    target.linear_kucun_list = Utils.castView(view, R.id.linear_kucun_list, "field 'linear_kucun_list'", LinearLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_newcar_list, "field 'linear_newcar_list' and method 'onViewClicked'");
    target.linear_newcar_list = Utils.castView(view, R.id.linear_newcar_list, "field 'linear_newcar_list'", LinearLayout.class);
    view2131296458 = view;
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
    OrdeSystemActivity target = this.target;
    // Null once unbound, so a second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTopbar is cleared with the rows even though it had no listener.
    target.mTopbar = null;
    target.linear_pintuan_list = null;
    target.linear_pintuan_me = null;
    target.linear_qiangdan_list = null;
    target.linear_dingdan_list = null;
    target.linear_kucun_list = null;
    target.linear_newcar_list = null;

    // The activity's fields are already null, so the kept views are the only route to detach the
    // listeners, which hold the activity.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
