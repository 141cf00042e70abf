/*
 * Attaches AddBrandActivity's fields to the top bar, both text inputs and the image view from its
 * layout. The image view gets a debouncing click listener that forwards to onClick. unbind clears
 * these fields and the listener and throws if called a second time.
 */
package com.dranorio.zyerp.allversion.carbrand.activity;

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

public class AddBrandActivity_ViewBinding implements Unbinder {
  private AddBrandActivity target;

  /**
   * Keeps the image view so unbind can detach its click listener.
   */
  private View view2131689683;

  @UiThread
  public AddBrandActivity_ViewBinding(AddBrandActivity target) {
    // Lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBrandActivity_ViewBinding(final AddBrandActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", EditText.class);
    target.brandRemark = Utils.findRequiredViewAsType(source, R.id.brand_remark, "field 'brandRemark'", EditText.class);
    // The image view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.brand_img, "field 'brandImg' and method 'onClick'");
    target.brandImg = Utils.castView(view, R.id.brand_img, "field 'brandImg'", ImageView.class);
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBrandActivity target = this.target;
    // Nulling target before clearing the fields is what makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.carBrand = null;
    target.brandRemark = null;
    target.brandImg = null;

    view2131689683.setOnClickListener(null);
    view2131689683 = null;
  }
}
