/*
 * Wires Activity_Purchase_List to its layout. The constructor looks up each required view in
 * source, stores seven of them in the activity's fields, and hooks six clickable views to
 * onViewClicked through Butter Knife debouncing listeners, keeping those six in its own fields.
 * unbind reverses this: it nulls the activity's fields, detaches every listener and drops the held
 * views. It may run only once.
 */
package com.dranorio.zyerp.allversion.purchase;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

/**
 * Binds Activity_Purchase_List's views; the six ids of its numeric @OnClick route to onViewClicked.
 */
public class Activity_Purchase_List_ViewBinding implements Unbinder {
  private Activity_Purchase_List target;

  private View view2131689801;

  private View view2131689731;

  private View view2131689802;

  private View view2131689729;

  private View view2131689704;

  private View view2131689789;

  @UiThread
  public Activity_Purchase_List_ViewBinding(Activity_Purchase_List target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout. This must run after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Purchase_List_ViewBinding(final Activity_Purchase_List target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or the view has a different type. A layout
    // change that drops or retypes one of these views therefore fails here, at bind time, rather
    // than later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.text_yi, "field 'text_yi' and method 'onViewClicked'");
    target.text_yi = Utils.castView(view, R.id.text_yi, "field 'text_yi'", TextView.class);
    // Kept so unbind can later remove this view's listener.
    view2131689731 = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread after the previous one. All six listeners hand the clicked view to the same
    // onViewClicked, so that view is the only thing telling them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wei, "field 'text_wei' and method 'onViewClicked'");
    target.text_wei = Utils.castView(view, R.id.text_wei, "field 'text_wei'", TextView.class);
    view2131689801 = view;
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
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    // These three views are click-only: the activity gets no field for them, only the listener.
    view = Utils.findRequiredView(source, R.id.ordesa_receipt_ok, "method 'onViewClicked'");
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_location, "method 'onViewClicked'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_time, "method 'onViewClicked'");
    view2131689789 = view;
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
    Activity_Purchase_List target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above trips on a repeat call.
    this.target = null;

    target.topbar = null;
    target.text_yi = null;
    target.text_wei = null;
    target.text_jujue = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.empty = null;

    // Each listener captures the activity, so removing it lets these views stop referencing the
    // activity through the listener.
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
  }
}
