/*
 * Fills YwyAddActivity's topbar, name and phone fields from its layout by id and clears them again
 * on unbind. A missing view makes the lookup throw with the field's description, and unbinding
 * twice throws IllegalStateException.
 */
package com.dranorio.zyerp.allversion.ywy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class YwyAddActivity_ViewBinding implements Unbinder {
  private YwyAddActivity target;

  @UiThread
  public YwyAddActivity_ViewBinding(YwyAddActivity target) {
    // When no root is given, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YwyAddActivity_ViewBinding(YwyAddActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YwyAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.name = null;
    target.phone = null;
  }
}
