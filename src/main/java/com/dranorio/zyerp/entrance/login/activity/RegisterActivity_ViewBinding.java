/*
 * Connects RegisterActivity to its layout. Eight views are found under the given root and written
 * into the activity's fields. Four of them also get a click listener that forwards to
 * onViewClicked: the code text, the register button, the confirm image and the service text. Views
 * that are both a field and clickable are found once as a plain View and then cast to their field
 * type. unbind() undoes both steps and throws if called a second time.
 */
package com.dranorio.zyerp.entrance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four clicked views, kept so unbind() can detach their listeners: code text, register
   * button, confirm image and service text, in that order.
   */
  private View view2131689602;
  private View view2131689603;
  private View view2131689604;
  private View view2131689605;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mRegisterYzEt = Utils.findRequiredViewAsType(source, R.id.register_yz_et, "field 'mRegisterYzEt'", EditText.class);
    // Found as a plain View first, so the same object can be cast into mRegisterYzTv and also
    // given the listener. A missing id throws, with this description in the message.
    view = Utils.findRequiredView(source, R.id.register_yz_tv, "field 'mRegisterYzTv' and method 'onViewClicked'");
    // Throws if the view under this id is not a TextView, naming the field in the message.
    target.mRegisterYzTv = Utils.castView(view, R.id.register_yz_tv, "field 'mRegisterYzTv'", TextView.class);
    view2131689602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterUwdEt = Utils.findRequiredViewAsType(source, R.id.register_uwd_et, "field 'mRegisterUwdEt'", EditText.class);
    target.mRegisterUidEt = Utils.findRequiredViewAsType(source, R.id.register_uid_et, "field 'mRegisterUidEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register_btn, "field 'mRegisterRegisterBtn' and method 'onViewClicked'");
    target.mRegisterRegisterBtn = Utils.castView(view, R.id.register_register_btn, "field 'mRegisterRegisterBtn'", QMUIRoundButton.class);
    view2131689603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", ImageView.class);
    view2131689604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    view2131689605 = view;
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
    RegisterActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterYzEt = null;
    target.mRegisterYzTv = null;
    target.mRegisterUwdEt = null;
    target.mRegisterUidEt = null;
    target.mRegisterRegisterBtn = null;
    target.mTopbar = null;
    target.confirm = null;
    target.service = null;

    // Each anonymous listener holds the activity, so it is detached as well as the field cleared;
    // otherwise a view that outlives the binding would keep calling into the activity.
    view2131689602.setOnClickListener(null);
    view2131689602 = null;

    view2131689603.setOnClickListener(null);
    view2131689603 = null;

    view2131689604.setOnClickListener(null);
    view2131689604 = null;

    view2131689605.setOnClickListener(null);
    view2131689605 = null;
  }
}
