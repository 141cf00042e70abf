/*
 * Binds the add-client layout's views by id into ClientAddActivity's fields and routes taps on the
 * area field to its onClick. unbind clears those fields and detaches the listener, and may only be
 * called once.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;

public class ClientAddActivity_ViewBinding implements Unbinder {
  private ClientAddActivity target;

  /**
   * Kept so that unbind can remove the click listener from the area view.
   */
  private View view2131689744;

  @UiThread
  public ClientAddActivity_ViewBinding(ClientAddActivity target) {
    // Binds against the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAddActivity_ViewBinding(final ClientAddActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.linkmanName = Utils.findRequiredViewAsType(source, R.id.linkman_name, "field 'linkmanName'", EditText.class);
    target.linkmanMobile = Utils.findRequiredViewAsType(source, R.id.linkman_mobile, "field 'linkmanMobile'", EditText.class);
    // The area view is both a field and a click source, so it is looked up once and then cast,
    // unlike the plain field lookups.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view2131689744 = view;
    // The debouncing listener guards against repeated quick taps before passing the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddActivity target = this.target;
    // A second unbind throws rather than clearing fields that no longer belong to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.linkmanName = null;
    target.linkmanMobile = null;
    target.area = null;
    target.address = null;
    target.remark = null;
    target.recycler = null;

    // Detaching the listener drops the view's reference back to the activity.
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
  }
}
