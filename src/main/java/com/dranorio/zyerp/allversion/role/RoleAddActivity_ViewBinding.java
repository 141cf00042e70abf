/*
 * Links RoleAddActivity's annotated fields to the views with matching ids under a root view and
 * sends clicks on the status text to onViewClicked. The constructor must run after the activity's
 * layout is in place, or the required-view lookups fail. unbind clears the fields and the click
 * listener, and it can run only once.
 */
package com.dranorio.zyerp.allversion.role;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class RoleAddActivity_ViewBinding implements Unbinder {
  private RoleAddActivity target;

  /**
   * Kept so unbind can detach the click listener from the status view.
   */
  private View view2131689898;

  @UiThread
  public RoleAddActivity_ViewBinding(RoleAddActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleAddActivity_ViewBinding(RoleAddActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    View view;
    // One lookup serves both the mType field and the click method, so the description used when
    // the view is missing names both.
    view = Utils.findRequiredView(source, R.id.type, "field 'mType' and method 'onViewClicked'");
    target.mType = Utils.castView(view, R.id.type, "field 'mType'", TextView.class);
    view2131689898 = view;
    // The debouncing listener drops a click that follows too soon after another one, so a quick
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleAddActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtName = null;
    target.mEtNote = null;
    target.mType = null;
    target.mLlType = null;

    view2131689898.setOnClickListener(null);
    view2131689898 = null;
  }
}
