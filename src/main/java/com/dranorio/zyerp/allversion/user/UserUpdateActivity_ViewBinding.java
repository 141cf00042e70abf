/*
 * Connects a UserUpdateActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's field. Clicks on phone, sex, shengri and reset_pass
 * all go to the activity's single onViewClicked method, which can tell them apart by the view
 * passed in. unbind reverses this by clearing the activity's fields and the four click listeners,
 * and it may run only once per binding.
 */
package com.dranorio.zyerp.allversion.user;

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

public class UserUpdateActivity_ViewBinding implements Unbinder {
  private UserUpdateActivity target;

  /**
   * The four clickable views are also kept here, not only in the activity, so unbind can still
   * detach their listeners after it has cleared the activity's fields.
   */
  private View mPhoneView;

  private View mSexView;

  private View mShengriView;

  private View mResetPassView;

  @UiThread
  public UserUpdateActivity_ViewBinding(UserUpdateActivity target) {
    // When no root is given, lookups search the whole window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUpdateActivity_ViewBinding(final UserUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    // findRequiredView throws, naming this description, if the layout has no view with this id.
    // The same view object is then cast to TextView for the field and also kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    mPhoneView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so quick repeated taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'mSex' and method 'onViewClicked'");
    target.mSex = Utils.castView(view, R.id.sex, "field 'mSex'", TextView.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengri, "field 'mShengri' and method 'onViewClicked'");
    target.mShengri = Utils.castView(view, R.id.shengri, "field 'mShengri'", TextView.class);
    mShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pass, "field 'mResetPass' and method 'onViewClicked'");
    target.mResetPass = Utils.castView(view, R.id.reset_pass, "field 'mResetPass'", LinearLayout.class);
    mResetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRname = Utils.findRequiredViewAsType(source, R.id.rname, "field 'mRname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdateActivity target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mPhone = null;
    target.mName = null;
    target.mSex = null;
    target.mShengri = null;
    target.mResetPass = null;
    target.mRname = null;

    mPhoneView.setOnClickListener(null);
    mPhoneView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    mShengriView.setOnClickListener(null);
    mShengriView = null;
    mResetPassView.setOnClickListener(null);
    mResetPassView = null;
  }
}
