/*
 * Binds the PartsThirdActivity screen's views to its fields and wires its back, add and search
 * icons to onClick. The constructor looks up each view by id in a root view, which defaults to the
 * window's decor view. It fills the target's fields and keeps the three clickable views so unbind
 * can remove their listeners. unbind clears the target, all eight fields and the listeners, and it
 * may run only once.
 */
package com.dranorio.zyerp.allversion.parts.activity;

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

public class PartsThirdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PartsThirdActivity target;

  /**
   * Holds the back view for unbind; the next two hold add and search.
   */
  private View view2131689718;

  private View view2131689725;

  private View view2131689732;

  @UiThread
  public PartsThirdActivity_ViewBinding(PartsThirdActivity target) {
    // The content view must be set first, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsThirdActivity_ViewBinding(final PartsThirdActivity target, View source) {
    this.target = target;

    View view;
    // view2 is stored as a plain View with no cast or listener; a missing id still throws.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    // The click views are fetched untyped so one reference can fill the typed field and be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689718 = view;
    // Debounced so a quick double tap is not dispatched twice. All three icons share onClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsThirdActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2 = null;
    target.homeTitleRl = null;
    target.back = null;
    target.titleTv = null;
    target.add = null;
    target.search = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Removing listeners breaks their reference to the target, so the screen can be released.
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
  }
}
