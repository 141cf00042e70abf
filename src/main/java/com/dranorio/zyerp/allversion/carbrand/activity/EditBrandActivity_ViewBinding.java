/*
 * Binds an EditBrandActivity's views and its single click handler. The constructor looks up four
 * views by id under a root view, stores them into the activity's fields, and routes clicks on the
 * brand image to the activity's onClick. unbind reverses all of this. The binding keeps the
 * activity and the image view so unbind can reach them later. unbind must run after construction
 * and only once, because a second call throws IllegalStateException.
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

public class EditBrandActivity_ViewBinding implements Unbinder {
  private EditBrandActivity target;

  private View brandImgView;

  @UiThread
  public EditBrandActivity_ViewBinding(EditBrandActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set. Otherwise Butter Knife's required lookups throw because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBrandActivity_ViewBinding(final EditBrandActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", EditText.class);
    target.brandRemark = Utils.findRequiredViewAsType(source, R.id.brand_remark, "field 'brandRemark'", EditText.class);
    // One lookup serves both the field and the click listener, so the error text names both if the
    // id is missing.
    View view = Utils.findRequiredView(source, R.id.brand_img, "field 'brandImg' and method 'onClick'");
    target.brandImg = Utils.castView(view, R.id.brand_img, "field 'brandImg'", ImageView.class);
    // The image view is kept separately so unbind can still detach its listener after the
    // activity's field has been nulled.
    brandImgView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach the
    // activity's onClick.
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
    EditBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above
    // instead of running twice.
    this.target = null;

    target.topbar = null;
    target.carBrand = null;
    target.brandRemark = null;
    target.brandImg = null;

    // Detaching the listener stops the view from holding the anonymous listener, and through it
    // the activity.
    brandImgView.setOnClickListener(null);
    brandImgView = null;
  }
}
