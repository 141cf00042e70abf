/*
 * Connects LoginActivity to its layout. The constructor looks up the top bar, the two text fields
 * and three clickable views, stores the first three in the activity's fields, and sends every
 * click to the activity's onViewClicked. unbind() reverses all of this and may run only once,
 * after which the activity's view fields are null.
 */
package com.dranorio.zyerp.entrance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind() can remove the listeners again: the login button, the register link and
   * the WeChat view, in that order.
   */
  private View view2131689612;
  private View view2131689613;
  private View view2131689614;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root searched for every id, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mLoginUidEt = Utils.findRequiredViewAsType(source, R.id.login_uid_et, "field 'mLoginUidEt'", EditText.class);
    target.mLoginUwdEt = Utils.findRequiredViewAsType(source, R.id.login_uwd_et, "field 'mLoginUwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view2131689612 = view;
    // ButterKnife's debouncing listener drops a click that arrives right behind another one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, so the view passed in is the only thing that tells
        // them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    view2131689613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClicked'");
    view2131689614 = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: the first unbind() nulls it, so a repeat call throws here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mLoginUidEt = null;
    target.mLoginUwdEt = null;

    view2131689612.setOnClickListener(null);
    view2131689612 = null;

    view2131689613.setOnClickListener(null);
    view2131689613 = null;

    view2131689614.setOnClickListener(null);
    view2131689614 = null;
  }
}
