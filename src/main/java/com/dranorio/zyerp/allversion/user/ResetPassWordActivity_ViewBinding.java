/*
 * Connects ResetPassWordActivity's fields to the views in its layout and routes clicks on the
 * find_password button to onViewClicked; unbind undoes both. Views are looked up under a given
 * source view, by default the window's decor view.
 */
package com.dranorio.zyerp.allversion.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class ResetPassWordActivity_ViewBinding implements Unbinder {
  private ResetPassWordActivity target;

  private View view2131689779;

  @UiThread
  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mPass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'mPass1'", EditText.class);
    target.mPass2 = Utils.findRequiredViewAsType(source, R.id.pass2, "field 'mPass2'", EditText.class);
    target.mPass3 = Utils.findRequiredViewAsType(source, R.id.pass3, "field 'mPass3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_password, "field 'mFindPassword' and method 'onViewClicked'");
    target.mFindPassword = Utils.castView(view, R.id.find_password, "field 'mFindPassword'", QMUIRoundButton.class);
    view2131689779 = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap does not start
    // two password requests.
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
    ResetPassWordActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mPass1 = null;
    target.mPass2 = null;
    target.mPass3 = null;
    target.mFindPassword = null;

    // Removing the button's listener drops its reference back to the activity.
    view2131689779.setOnClickListener(null);
    view2131689779 = null;
  }
}
