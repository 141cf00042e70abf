/*
 * Binds the Activity_She_Eide screen's views to its fields and routes clicks on the start button
 * and linear_location to onViewClicked. The constructor looks up each view by id in a root view,
 * which defaults to the window's decor view. It fills nine fields and keeps both clickable views
 * so unbind can detach their listeners. unbind clears the target, its fields and those listeners,
 * and it may run only once.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class Activity_She_Eide_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here to reject a second call.
   */
  private Activity_She_Eide target;

  /**
   * Holds the start button for unbind; the next field holds linear_location.
   */
  private View view2131689703;

  private View view2131689704;

  @UiThread
  public Activity_She_Eide_ViewBinding(Activity_She_Eide target) {
    // Needs the layout already set, since the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_She_Eide_ViewBinding(final Activity_She_Eide target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // start is both a typed field and a click target, so it is fetched untyped, cast into the
    // field and kept.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIRoundButton.class);
    view2131689703 = view;
    // Debounced against rapid repeat taps. start and linear_location share onViewClicked, which
    // must branch on the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are only stored, with no listeners.
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
    target.image_you = Utils.findRequiredViewAsType(source, R.id.image_you, "field 'image_you'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.text_addjian = Utils.findRequiredViewAsType(source, R.id.text_addjian, "field 'text_addjian'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);
    target.text_comm_me = Utils.findRequiredViewAsType(source, R.id.text_comm_me, "field 'text_comm_me'", TextView.class);
    // linear_location is bound only for its click, so the target gets no field for it and the
    // private field is its sole reference.
    view = Utils.findRequiredView(source, R.id.linear_location, "method 'onViewClicked'");
    view2131689704 = view;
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
    Activity_She_Eide target = this.target;
    // Fails on a second unbind before any clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.start = null;
    target.recyclerLl = null;
    target.image_you = null;
    target.textView2 = null;
    target.text_addjian = null;
    target.text_pice = null;
    target.text_comm_me = null;

    // Removing both listeners drops their references to the target.
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
