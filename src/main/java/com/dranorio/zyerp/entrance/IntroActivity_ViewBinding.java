/*
 * Binds IntroActivity's pager and start button with Butter Knife. Each click on the button is
 * debounced and routed to onViewClicked() with no argument. unbind() clears both fields and the
 * listener, and throws if called a second time.
 */
package com.dranorio.zyerp.entrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View view2131689632;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Binds from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    target.mIntroPager = Utils.findRequiredViewAsType(source, R.id.intro_pager, "field 'mIntroPager'", ViewPager.class);
    // intro_start is looked up once and used for both the field and the click. The view kept in
    // view2131689632 is therefore the one whose listener unbind() clears.
    view = Utils.findRequiredView(source, R.id.intro_start, "field 'mIntroStart' and method 'onViewClicked'");
    target.mIntroStart = Utils.castView(view, R.id.intro_start, "field 'mIntroStart'", QMUIRoundButton.class);
    view2131689632 = view;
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
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroPager = null;
    target.mIntroStart = null;

    view2131689632.setOnClickListener(null);
    view2131689632 = null;
  }
}
