/*
 * Binds AddCompanyActivity's top bar and name field with Butter Knife. It also hooks clicks on
 * add_company to onViewClicked(). unbind() nulls the two fields, detaches the listener and throws
 * if repeated.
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

public class AddCompanyActivity_ViewBinding implements Unbinder {
  private AddCompanyActivity target;

  private View view2131689622;

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", EditText.class);
    // add_company has no field on the activity and is kept in view2131689622 only so unbind() can
    // remove its listener, which is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.add_company, "method 'onViewClicked'");
    view2131689622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second call finds null and throws IllegalStateException.
    this.target = null;

    target.mTopbar = null;
    target.mCompanyName = null;

    view2131689622.setOnClickListener(null);
    view2131689622 = null;
  }
}
