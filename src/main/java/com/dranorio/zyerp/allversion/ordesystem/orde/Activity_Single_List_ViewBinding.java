/*
 * Connects the Activity_Single_List screen's views to its fields and routes their clicks. The
 * constructor looks up each view by id in a root view, which defaults to the window's decor view.
 * It stores each view in the target's field, and on the five text tabs it installs a debounced
 * listener that forwards to target.onViewClicked, keeping each clicked view in a private field.
 * unbind reverses this: it detaches the target, nulls the same fields and removes the listeners.
 * It is meant to run once; a second call throws.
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

public class Activity_Single_List_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is set in the constructor and cleared at the start of unbind, which
   * uses it to detect a repeated call.
   */
  private Activity_Single_List target;

  /**
   * Keeps the text_yewu view so unbind can remove its listener; the next four fields do the same
   * for text_yonghu, text_wei, text_yi and text_on.
   */
  private View view2131296461;

  private View view2131296462;

  private View view2131296459;

  private View view2131296447;

  private View view2131296463;

  @UiThread
  public Activity_Single_List_ViewBinding(Activity_Single_List target) {
    // Searches the window's decor view, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Single_List_ViewBinding(final Activity_Single_List target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from source or the view has another class.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // For a view that is both a field and a click target, the view is fetched untyped first so one
    // reference can be cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_yewu, "field 'text_yewu' and method 'onViewClicked'");
    target.text_yewu = Utils.castView(view, R.id.text_yewu, "field 'text_yewu'", TextView.class);
    view2131296461 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched. It captures the final target, and all five tabs call the same onViewClicked,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yonghu, "field 'text_yonghu' and method 'onViewClicked'");
    target.text_yonghu = Utils.castView(view, R.id.text_yonghu, "field 'text_yonghu'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_wei, "field 'text_wei' and method 'onViewClicked'");
    target.text_wei = Utils.castView(view, R.id.text_wei, "field 'text_wei'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yi, "field 'text_yi' and method 'onViewClicked'");
    target.text_yi = Utils.castView(view, R.id.text_yi, "field 'text_yi'", TextView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_on, "field 'text_on' and method 'onViewClicked'");
    target.text_on = Utils.castView(view, R.id.text_on, "field 'text_on'", TextView.class);
    view2131296463 = view;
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
    Activity_Single_List target = this.target;
    // A second unbind finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the screen's references so nothing reaches the views through it after unbinding.
    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.text_yewu = null;
    target.text_yonghu = null;
    target.text_wei = null;
    target.text_yi = null;
    target.text_on = null;

    // Each listener holds the target, so removing them keeps a view that outlives the screen from
    // keeping the screen reachable.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
