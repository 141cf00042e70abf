/*
 * Butter Knife binding for the purchase-order screen. The constructor finds each annotated view
 * under the given root and assigns it to the activity's fields, and it wraps clicks on three views
 * in debouncing listeners that all call onViewClicked. The three view fields keep those clicked
 * views so that unbind can detach their listeners. unbind also nulls every bound field and may run
 * only once.
 */
package com.dranorio.zyerp.allversion.purchase;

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

public class Activity_Purchase_Add_ViewBinding implements Unbinder {
  private Activity_Purchase_Add target;

  private View view2131689723;

  private View view2131689710;

  private View view2131689704;

  @UiThread
  public Activity_Purchase_Add_ViewBinding(Activity_Purchase_Add target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Purchase_Add_ViewBinding(final Activity_Purchase_Add target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id isn't found or the
    // view has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
    // text_lei_name is both a bound field and a click target, so it is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.text_lei_name, "field 'text_lei_name' and method 'onViewClicked'");
    target.text_lei_name = Utils.castView(view, R.id.text_lei_name, "field 'text_lei_name'", TextView.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_comm_sup_time = Utils.findRequiredViewAsType(source, R.id.text_comm_sup_time, "field 'text_comm_sup_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_comm_sup_name, "field 'text_comm_sup_name' and method 'onViewClicked'");
    target.text_comm_sup_name = Utils.castView(view, R.id.text_comm_sup_name, "field 'text_comm_sup_name'", TextView.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);
    target.text_comm_me = Utils.findRequiredViewAsType(source, R.id.text_comm_me, "field 'text_comm_me'", EditText.class);
    // linear_location is only a click target and has no field on the activity.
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
    Activity_Purchase_Add target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.recyclerLl = null;
    target.text_lei_name = null;
    target.text_comm_sup_time = null;
    target.text_comm_sup_name = null;
    target.textView2 = null;
    target.text_pice = null;
    target.text_comm_me = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // reach the activity through them.
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
