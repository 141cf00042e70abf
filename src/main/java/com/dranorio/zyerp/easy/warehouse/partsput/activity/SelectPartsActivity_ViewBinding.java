/*
 * Connects SelectPartsActivity's fields to its layout: an image, name, number, price,
 * specification, count box, total price and inventory. The view, partsImg, subtract, add and
 * confirm views send their clicks to the activity's onClick. Each clickable view is also held in a
 * private field so unbind can detach its listener. unbind nulls every bound field and may run only
 * once.
 */
package com.dranorio.zyerp.easy.warehouse.partsput.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;

public class SelectPartsActivity_ViewBinding implements Unbinder {
  private SelectPartsActivity target;

  private View view2131689720;

  private View view2131689721;

  private View view2131689722;

  private View view2131689723;

  private View view2131689724;

  @UiThread
  public SelectPartsActivity_ViewBinding(SelectPartsActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPartsActivity_ViewBinding(final SelectPartsActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws an exception naming 'view' if the layout has no such id; the view is stored
    // as a bare View with no cast.
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    target.view = view;
    view2131689720 = view;
    // All five listeners call the same onClick and share the debouncing flag, so quick taps on two
    // of these views may run only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_img, "field 'partsImg' and method 'onClick'");
    target.partsImg = Utils.castView(view, R.id.parts_img, "field 'partsImg'", ImageView.class);
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views take no clicks, so they get no listener and no private field.
    target.partsName = Utils.findRequiredViewAsType(source, R.id.parts_name, "field 'partsName'", TextView.class);
    target.partsNumber = Utils.findRequiredViewAsType(source, R.id.parts_number, "field 'partsNumber'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'unitPrice'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtract, "field 'subtract' and method 'onClick'");
    target.subtract = Utils.castView(view, R.id.subtract, "field 'subtract'", ImageView.class);
    // The subtract view goes into view2131689723, and the add view, further down, into
    // view2131689722; unbind clears both, so each must be assigned exactly once.
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // count is bound as an EditText and, like the other non-clickable fields, gets no listener
    // here.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countPrice = Utils.findRequiredViewAsType(source, R.id.count_price, "field 'countPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inventory = Utils.findRequiredViewAsType(source, R.id.inventory, "field 'inventory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPartsActivity target = this.target;
    // Throws on a second call rather than nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.partsImg = null;
    target.partsName = null;
    target.partsNumber = null;
    target.unitPrice = null;
    target.specification = null;
    target.subtract = null;
    target.count = null;
    target.add = null;
    target.countPrice = null;
    target.confirm = null;
    target.inventory = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
  }
}
