/*
 * Looks up ClientActivity's views in a root view and stores each in the activity's fields. The
 * back, search and add images each get their own debouncing listener and are also kept in one of
 * three view fields, so that unbind can detach those listeners after clearing the activity's
 * fields. A second unbind throws, because the first one nulls target.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dranorio.zyerp.utils.NoScrollViewPager;
import com.dranorio.zyerp.R;

/**
 * Binds ClientActivity's title bar, tabs and pager, and routes back, add and search clicks to onClick.
 */
public class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  /**
   * Holds the back image once bound.
   */
  private View view2131296419;

  /**
   * Holds the add image once bound.
   */
  private View view2131296331;

  /**
   * Holds the search image once bound.
   */
  private View view2131296422;

  @UiThread
  public ClientActivity_ViewBinding(ClientActivity target) {
    // Defaults the root to the window's decor view, which contains every view bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which must tell the views apart by p0.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    // The tab segment and pager are bound as plain fields; nothing here links them.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabs'", QMUITabSegment.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientActivity target = this.target;
    // Rejects a repeat call, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.search = null;
    target.remind = null;
    target.add = null;
    target.homeTitleRl = null;
    target.mTabs = null;
    target.mPager = null;

    // Each stored image loses its listener, which holds the activity, and is dropped.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
