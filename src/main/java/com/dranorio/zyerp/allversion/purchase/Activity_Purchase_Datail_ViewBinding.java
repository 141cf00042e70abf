/*
 * Connects Activity_Purchase_Datail's annotated fields to views in its layout and wires its two
 * review buttons to onViewClicked. The one-argument constructor passes the activity's decor view
 * as the search root. The two-argument constructor does the lookups and fails if a required id is
 * missing or has the wrong type. unbind undoes the work by clearing every field and both click
 * listeners, and it can run only once.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class Activity_Purchase_Datail_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind is detected.
   */
  private Activity_Purchase_Datail target;

  /**
   * Holds the start_shang_on view so unbind can remove its click listener.
   */
  private View view2131689877;

  /**
   * Holds the start_shang_ok view so unbind can remove its click listener.
   */
  private View view2131689878;

  @UiThread
  public Activity_Purchase_Datail_ViewBinding(Activity_Purchase_Datail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Purchase_Datail_ViewBinding(final Activity_Purchase_Datail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_shang_on, "field 'start_shang_on' and method 'onViewClicked'");
    target.start_shang_on = Utils.castView(view, R.id.start_shang_on, "field 'start_shang_on'", QMUIRoundButton.class);
    view2131689877 = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_shang_ok, "field 'start_shang_ok' and method 'onViewClicked'");
    target.start_shang_ok = Utils.castView(view, R.id.start_shang_ok, "field 'start_shang_ok'", QMUIRoundButton.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
    target.text_lei_name = Utils.findRequiredViewAsType(source, R.id.text_lei_name, "field 'text_lei_name'", TextView.class);
    target.text_comm_sup_time = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_time, "field 'text_comm_sup_time'", TextView.class);
    target.text_comm_sup_name = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_name, "field 'text_comm_sup_name'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);
    target.text_comm_me = Utils.findRequiredViewAsType(source, R.id.text_comm_me, "field 'text_comm_me'", TextView.class);
    target.lianear_all = Utils.findRequiredViewAsType(source, R.id.lianear_all, "field 'lianear_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Purchase_Datail target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.start_shang_on = null;
    target.start_shang_ok = null;
    target.recyclerLl = null;
    target.text_lei_name = null;
    target.text_comm_sup_time = null;
    target.text_comm_sup_name = null;
    target.textView2 = null;
    target.text_pice = null;
    target.text_comm_me = null;
    target.lianear_all = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
  }
}
