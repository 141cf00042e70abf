/*
 * Connects UpPhoneActivity's fields to the views in its layout and routes clicks on the
 * register_yz_tv label to onViewClicked; unbind reverses both and may be called only once.
 */
package com.dranorio.zyerp.allversion.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class UpPhoneActivity_ViewBinding implements Unbinder {
  private UpPhoneActivity target;

  private View view2131689675;

  @UiThread
  public UpPhoneActivity_ViewBinding(UpPhoneActivity target) {
    // Without an explicit source, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPhoneActivity_ViewBinding(final UpPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mYanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'mYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_yz_tv, "field 'mRegisterYzTv' and method 'onViewClicked'");
    target.mRegisterYzTv = Utils.castView(view, R.id.register_yz_tv, "field 'mRegisterYzTv'", TextView.class);
    view2131689675 = view;
    // Debouncing drops rapid repeat taps, so one tap starts one countdown and one code request.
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
    UpPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mPhone = null;
    target.mYanzhengma = null;
    target.mRegisterYzTv = null;

    // Removing the listener drops the label's reference back to the activity.
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
  }
}
