/*
 * Binds Activity_Wo_WuPei's annotated fields to views in its layout, and sends clicks on
 * linear_location to onViewClicked through a debouncing listener. linear_location has no field of
 * its own, and its view is kept only so unbind can remove the listener. unbind nulls each bound
 * field and the listener, and a second call throws IllegalStateException.
 */
package com.dranorio.zyerp.allversion.ordesystem;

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
import com.dranorio.zyerp.R;

public class Activity_Wo_WuPei_ViewBinding implements Unbinder {
  private Activity_Wo_WuPei target;

  private View view2131689704;

  @UiThread
  public Activity_Wo_WuPei_ViewBinding(Activity_Wo_WuPei target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Wo_WuPei_ViewBinding(final Activity_Wo_WuPei target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.text_addjian = Utils.findRequiredViewAsType(source, R.id.text_addjian, "field 'text_addjian'", TextView.class);
    target.image_you = Utils.findRequiredViewAsType(source, R.id.image_you, "field 'image_you'", ImageView.class);
    target.text_comm_me = Utils.findRequiredViewAsType(source, R.id.text_comm_me, "field 'text_comm_me'", TextView.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.linear_location, "method 'onViewClicked'");
    view2131689704 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // selection screen twice.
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
    Activity_Wo_WuPei target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.recyclerLl = null;
    target.textView2 = null;
    target.text_addjian = null;
    target.image_you = null;
    target.text_comm_me = null;

    // Removing the listener detaches the anonymous listener, which holds the activity, from the
    // linear_location view.
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
