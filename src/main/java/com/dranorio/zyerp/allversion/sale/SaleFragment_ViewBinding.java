/*
 * Binds the sale fragment's views from a root view into the fragment's fields and routes clicks on
 * five of them to the fragment's single onViewClicked handler. The constructor runs once, on the
 * UI thread, against the fragment's inflated layout, and it fails at once if any id is missing or
 * a view has an unexpected type. unbind reverses the work: it clears every bound field and
 * detaches every click listener. It may be called only once per binding.
 */
package com.dranorio.zyerp.allversion.sale;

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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;

public class SaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the flag that detects a second
   * call.
   */
  private SaleFragment target;

  /**
   * The clickable views are kept here only so unbind can remove the listeners that the constructor
   * attached to them.
   */
  private View homeSearchView;
  private View homeAddView;
  private View addDataView;
  private View weiShenheView;
  private View yiShenheView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.home_search, "field 'mHomeSearch' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // surfaces here rather than later in the fragment.
    target.mHomeSearch = Utils.castView(view, R.id.home_search, "field 'mHomeSearch'", ImageView.class);
    homeSearchView = view;
    // Each debouncing listener drops a click that arrives while an earlier click is still pending,
    // then hands the view to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_add, "field 'mHomeAdd' and method 'onViewClicked'");
    target.mHomeAdd = Utils.castView(view, R.id.home_add, "field 'mHomeAdd'", ImageView.class);
    homeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; views without a click handler need no
    // kept reference.
    target.mHomeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'mHomeTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_data, "field 'mAddData' and method 'onViewClicked'");
    target.mAddData = Utils.castView(view, R.id.add_data, "field 'mAddData'", QMUIRoundButton.class);
    addDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    target.fragmentSale = Utils.findRequiredViewAsType(source, R.id.fragment_sale, "field 'fragmentSale'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // mRootTitle is bound as a plain View, so no type check is made for it.
    target.mRootTitle = Utils.findRequiredView(source, R.id.root_title, "field 'mRootTitle'");
    view = Utils.findRequiredView(source, R.id.text_wei_shenhe, "field 'text_wei_shenhe' and method 'onViewClicked'");
    target.text_wei_shenhe = Utils.castView(view, R.id.text_wei_shenhe, "field 'text_wei_shenhe'", TextView.class);
    weiShenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yi_shenhe, "field 'text_yi_shenhe' and method 'onViewClicked'");
    target.text_yi_shenhe = Utils.castView(view, R.id.text_yi_shenhe, "field 'text_yi_shenhe'", TextView.class);
    yiShenheView = view;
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
    SaleFragment target = this.target;
    // A second unbind call fails here because the field was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeSearch = null;
    target.mHomeAdd = null;
    target.mHomeTitleTv = null;
    target.mAddData = null;
    target.mEmpty = null;
    target.recycler = null;
    target.homeTitleRl = null;
    target.fragmentSale = null;
    target.noData = null;
    target.refreshLayout = null;
    target.mRootTitle = null;
    target.text_wei_shenhe = null;
    target.text_yi_shenhe = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // the fragment reachable after unbind.
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    homeAddView.setOnClickListener(null);
    homeAddView = null;
    addDataView.setOnClickListener(null);
    addDataView = null;
    weiShenheView.setOnClickListener(null);
    weiShenheView = null;
    yiShenheView.setOnClickListener(null);
    yiShenheView = null;
  }
}
