/*
 * Looks up the detail screen's views in a root view and stores them in SaleSearchDetailActivity's
 * fields: title, tab segment, contact, order number and date text, header images, title row and
 * view pager. The order image and the back image both send debounced taps to the same
 * onViewClicked, which must tell them apart by the view it receives. unbind reverses all of this
 * once and throws if called again.
 */
package com.dranorio.zyerp.easy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class SaleSearchDetailActivity_ViewBinding implements Unbinder {
  private SaleSearchDetailActivity target;

  /**
   * Kept apart from target.orderImg so that unbind can still remove the listener after the
   * activity's fields are nulled.
   */
  private View orderImgView;

  private View backView;

  @UiThread
  public SaleSearchDetailActivity_ViewBinding(SaleSearchDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleSearchDetailActivity_ViewBinding(final SaleSearchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    // findRequiredView throws if order_img is missing from the layout, and the error names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.order_img, "field 'orderImg' and method 'onViewClicked'");
    target.orderImg = Utils.castView(view, R.id.order_img, "field 'orderImg'", ImageView.class);
    orderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    // Shares onViewClicked with order_img. The passed view p0 is the only way the handler can tell
    // a back tap from an order tap.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add and search only get field references here. This binder sets no click listener on them.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleSearchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first sends any later unbind to the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.titleTv = null;
    target.tabSegment = null;
    target.orderImg = null;
    target.linkman = null;
    target.orderNumber = null;
    target.orderDate = null;
    target.back = null;
    target.add = null;
    target.search = null;
    target.homeTitleRl = null;
    target.viewpager = null;

    // Listeners are removed through the kept views, not through target's fields, which are already
    // null at this point.
    orderImgView.setOnClickListener(null);
    orderImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
