/*
 * Connects Activity_MeBooking_Liast to its layout. The constructor looks up each required view by
 * id under the source view, casts it and stores it in the activity's fields, and routes clicks on
 * the two status tabs to the activity's onViewClicked. It keeps its own references to the two tab
 * views so unbind can detach their listeners after clearing every bound field.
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

public class Activity_MeBooking_Liast_ViewBinding implements Unbinder {
  private Activity_MeBooking_Liast target;

  private View textJinView;

  private View textYiView;

  @UiThread
  public Activity_MeBooking_Liast_ViewBinding(Activity_MeBooking_Liast target) {
    // When only the activity is given, the window's decor view is the root searched for every
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_MeBooking_Liast_ViewBinding(final Activity_MeBooking_Liast target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The message string names the field and the method for the error raised when the id is
    // missing from the layout. The same view is both stored in the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.text_jin, "field 'text_jin' and method 'onViewClicked'");
    target.text_jin = Utils.castView(view, R.id.text_jin, "field 'text_jin'", TextView.class);
    textJinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onViewClicked can tell the tabs apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yi, "field 'text_yi' and method 'onViewClicked'");
    target.text_yi = Utils.castView(view, R.id.text_yi, "field 'text_yi'", TextView.class);
    textYiView = view;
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
    Activity_MeBooking_Liast target = this.target;
    // unbind works only once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.text_jin = null;
    target.text_yi = null;

    textJinView.setOnClickListener(null);
    textJinView = null;
    textYiView.setOnClickListener(null);
    textYiView = null;
  }
}
