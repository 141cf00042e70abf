/*
 * Connects PartsStorageActivity's view fields to the views in its layout and sends clicks on the
 * back, search, add, parts-out and parts-check views to the activity's onClick. The constructor
 * looks each id up, casts it to the field's type and stores it. The five clickable views are also
 * kept in private fields so unbind can detach their listeners later. unbind may run only once and
 * leaves every bound field of the activity null.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class PartsStorageActivity_ViewBinding implements Unbinder {
  private PartsStorageActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the next four fields do the same
   * for search, add, partsOut and partsCheck.
   */
  private View view2131689700;

  private View view2131689701;

  private View view2131689702;

  private View view2131689703;

  private View view2131689704;

  @UiThread
  public PartsStorageActivity_ViewBinding(PartsStorageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsStorageActivity_ViewBinding(final PartsStorageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when the id is absent, and
    // castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131689700 = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // on the next main-thread turn. A burst of taps on any bound views therefore runs onClick only
    // for the first. All five views funnel into the same onClick, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.parts_out, "field 'partsOut' and method 'onClick'");
    target.partsOut = Utils.castView(view, R.id.parts_out, "field 'partsOut'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_check, "field 'partsCheck' and method 'onClick'");
    target.partsCheck = Utils.castView(view, R.id.parts_check, "field 'partsCheck'", TextView.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buttonLl = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'buttonLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsStorageActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.search = null;
    target.add = null;
    target.homeTitleRl = null;
    target.partsOut = null;
    target.partsCheck = null;
    target.buttonLl = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
  }
}
