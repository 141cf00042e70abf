/*
 * Connects the views of an EasyProduceFragment layout to its fields and forwards taps on three
 * image views to onViewClicked, then undoes all of it in unbind. The constructor looks each view
 * up by id and throws if a required one is missing. unbind may run once, after which the
 * fragment's view fields are null.
 */
package com.dranorio.zyerp.easy.produce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dranorio.zyerp.R;

public class EasyProduceFragment_ViewBinding implements Unbinder {
  private EasyProduceFragment target;

  /**
   * These keep the three clickable views so that unbind can remove their listeners later.
   */
  private View view2131690078;
  private View view2131690079;
  private View view2131690077;

  @UiThread
  public EasyProduceFragment_ViewBinding(final EasyProduceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_add, "field 'mHomeAdd' and method 'onViewClicked'");
    target.mHomeAdd = Utils.castView(view, R.id.home_add, "field 'mHomeAdd'", ImageView.class);
    view2131690078 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'mHomeTitleTv'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabs'", QMUITabSegment.class);
    view = Utils.findRequiredView(source, R.id.home_search, "field 'mHomeSearch' and method 'onViewClicked'");
    target.mHomeSearch = Utils.castView(view, R.id.home_search, "field 'mHomeSearch'", ImageView.class);
    view2131690079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu, "field 'mHomeMenu' and method 'onViewClicked'");
    target.mHomeMenu = Utils.castView(view, R.id.home_menu, "field 'mHomeMenu'", ImageView.class);
    view2131690077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootTitle = Utils.findRequiredView(source, R.id.root_title, "field 'mRootTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyProduceFragment target = this.target;
    // Clearing target before anything else makes a second call throw, instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeAdd = null;
    target.mHomeTitleTv = null;
    target.mPager = null;
    target.mTabs = null;
    target.mHomeSearch = null;
    target.mHomeMenu = null;
    target.mRootTitle = null;

    // Detaching the listeners stops these views from holding references back to the fragment after
    // unbinding.
    view2131690078.setOnClickListener(null);
    view2131690078 = null;
    view2131690079.setOnClickListener(null);
    view2131690079 = null;
    view2131690077.setOnClickListener(null);
    view2131690077 = null;
  }
}
