/*
 * Binds ProcessAddActivity's views to its fields and sends taps on the image view to
 * onViewClicked; unbind undoes both.
 */
package com.dranorio.zyerp.allversion.produce.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ProcessAddActivity_ViewBinding implements Unbinder {
  private ProcessAddActivity target;

  /**
   * Kept so that unbind can remove the click listener from the image view.
   */
  private View view2131689738;

  @UiThread
  public ProcessAddActivity_ViewBinding(ProcessAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessAddActivity_ViewBinding(final ProcessAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the view id is missing from the
    // layout.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTianshu = Utils.findRequiredViewAsType(source, R.id.et_tianshu, "field 'mEtTianshu'", EditText.class);
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'onViewClicked'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    view2131689738 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a single tap opens the picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessAddActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mEtName = null;
    target.mEtTianshu = null;
    target.mEtNote = null;
    target.mImg = null;

    view2131689738.setOnClickListener(null);
    view2131689738 = null;
  }
}
