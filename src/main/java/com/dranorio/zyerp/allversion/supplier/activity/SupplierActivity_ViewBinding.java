/*
 * Fills a SupplierActivity's view fields from the given root and attaches debounced click
 * listeners to back, add and search, all ending in the one onClick method. Each lookup throws if
 * its id is missing or the view has another type, so the layout must contain all seven ids. The
 * clickable views are also held here so unbind can detach their listeners after the activity's
 * fields are nulled; unbind may run only once.
 */
package com.dranorio.zyerp.allversion.supplier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

/**
 * Binds SupplierActivity's title bar and list, and routes add, back and search clicks to onClick.
 */
public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  /**
   * Holds add; the next two hold back and search. The fields follow declaration order, not the
   * order in which the constructor fills them.
   */
  private View view2131296331;

  private View view2131296419;

  private View view2131296422;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // recycler and refreshLayout get no listener in this binding; only their fields are filled.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.add = null;
    target.titleTv = null;
    target.homeTitleRl = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.search = null;

    // Listeners are removed through the views held here, after the activity fields are nulled.
    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
