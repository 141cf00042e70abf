/*
 * Finds a SetActivity's top bar, its share, about, logout and version rows and its version name
 * text, and stores them in its fields. Taps on share, about, logout and version all go to the
 * activity's single onClick, so onClick must tell them apart by the clicked view. The four
 * clickable views are also held in fields here, and unbind nulls all six activity fields, then
 * removes each listener through those held views. Calling unbind twice throws.
 */
package com.dranorio.zyerp.allversion.set.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These four hold share, about, logout and version in that order, matching the assignments
   * below; they exist so unbind can reach the views after the activity's fields are nulled.
   */
  private View view2131690132;
  private View view2131690133;
  private View view2131690134;
  private View view2131690135;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the window's decor view, so setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    view2131690132 = view;
    // Each view gets its own debounced listener forwarding to onClick; a second tap before the
    // main thread re-enables clicking is dropped, so a double tap on logout does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    view2131690133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", QMUIRoundButton.class);
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    // version is bound as a LinearLayout row, while the TextView versionName is bound separately
    // below.
    target.version = Utils.castView(view, R.id.version, "field 'version'", LinearLayout.class);
    view2131690135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.share = null;
    target.about = null;
    target.logout = null;
    target.version = null;
    target.versionName = null;

    view2131690132.setOnClickListener(null);
    view2131690132 = null;

    view2131690133.setOnClickListener(null);
    view2131690133 = null;

    view2131690134.setOnClickListener(null);
    view2131690134 = null;

    view2131690135.setOnClickListener(null);
    view2131690135 = null;
  }
}
