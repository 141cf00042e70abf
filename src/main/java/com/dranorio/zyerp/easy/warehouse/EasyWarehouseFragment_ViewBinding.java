/*
 * Binds the warehouse page's views to EasyWarehouseFragment. Sixteen tappable views each get a
 * debouncing listener into the shared onViewClicked and a reference here for unbind: parts_put,
 * parts_storage, car_put, car_storage, peijian, gys, parts_out, parts_check, parts_check_history,
 * parts_out_history, parts_put_history, parts_caigou, button_huiku, button_wuliao, text_huiku and
 * text_yujing. Four more, home_add, home_title_tv, root_title and banner, are stored without
 * listeners. The constructor wires views in an order that differs from the order of the held
 * fields. unbind nulls the twenty fragment fields, then detaches all sixteen listeners.
 */
package com.dranorio.zyerp.easy.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dranorio.zyerp.R;

public class EasyWarehouseFragment_ViewBinding implements Unbinder {
  private EasyWarehouseFragment target;

  /**
   * The held fields are assigned out of order: parts_put goes into view2131690303 and
   * parts_put_history into view2131690300. Match a field to its view by the assignments in the
   * constructor, not by position.
   */
  private View view2131690300;

  private View view2131690301;

  private View view2131690302;

  private View view2131690303;

  private View view2131690304;

  private View view2131690305;

  private View view2131690306;

  private View view2131690307;

  private View view2131690308;

  private View view2131690309;

  private View view2131690310;

  private View view2131690311;

  private View view2131690312;

  private View view2131690313;

  private View view2131690314;

  private View view2131690315;

  @UiThread
  public EasyWarehouseFragment_ViewBinding(final EasyWarehouseFragment target, View source) {
    this.target = target;

    View view;
    // home_add is only stored, so this binder routes no taps from it.
    target.mHomeAdd = Utils.findRequiredViewAsType(source, R.id.home_add, "field 'mHomeAdd'", ImageView.class);
    target.mHomeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'mHomeTitleTv'", TextView.class);
    // parts_put is both kept as a LinearLayout field and wired to onViewClicked. castView throws
    // if the view with that id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.parts_put, "field 'mPartsPut' and method 'onViewClicked'");
    target.mPartsPut = Utils.castView(view, R.id.parts_put, "field 'mPartsPut'", LinearLayout.class);
    view2131690303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_storage, "field 'mPartsStorage' and method 'onViewClicked'");
    target.mPartsStorage = Utils.castView(view, R.id.parts_storage, "field 'mPartsStorage'", LinearLayout.class);
    view2131690307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // car_put and car_storage are TextViews, unlike parts_put and parts_storage above, which are
    // LinearLayouts.
    view = Utils.findRequiredView(source, R.id.car_put, "field 'mCarPut' and method 'onViewClicked'");
    target.mCarPut = Utils.castView(view, R.id.car_put, "field 'mCarPut'", TextView.class);
    view2131690308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_storage, "field 'mCarStorage' and method 'onViewClicked'");
    target.mCarStorage = Utils.castView(view, R.id.car_storage, "field 'mCarStorage'", TextView.class);
    view2131690309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peijian, "field 'mPeijian' and method 'onViewClicked'");
    target.mPeijian = Utils.castView(view, R.id.peijian, "field 'mPeijian'", TextView.class);
    view2131690310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gys, "field 'mGys' and method 'onViewClicked'");
    target.mGys = Utils.castView(view, R.id.gys, "field 'mGys'", TextView.class);
    view2131690311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root_title is stored as a plain View, with no type cast and no listener.
    target.mRootTitle = Utils.findRequiredView(source, R.id.root_title, "field 'mRootTitle'");
    // parts_out is wired seventh, but its listener reference goes into view2131690315, the last
    // held field.
    view = Utils.findRequiredView(source, R.id.parts_out, "field 'partsOut' and method 'onViewClicked'");
    target.partsOut = Utils.castView(view, R.id.parts_out, "field 'partsOut'", TextView.class);
    view2131690315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parts_check and parts_check_history reach the same handler, so onViewClicked must use the
    // passed view to tell a check tap from a history tap.
    view = Utils.findRequiredView(source, R.id.parts_check, "field 'partsCheck' and method 'onViewClicked'");
    target.partsCheck = Utils.castView(view, R.id.parts_check, "field 'partsCheck'", TextView.class);
    view2131690304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_check_history, "field 'partsCheckHistory' and method 'onViewClicked'");
    target.partsCheckHistory = Utils.castView(view, R.id.parts_check_history, "field 'partsCheckHistory'", TextView.class);
    view2131690305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_out_history, "field 'partsOutHistory' and method 'onViewClicked'");
    target.partsOutHistory = Utils.castView(view, R.id.parts_out_history, "field 'partsOutHistory'", TextView.class);
    view2131690301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parts_put_history, "field 'partsPutHistory' and method 'onViewClicked'");
    target.partsPutHistory = Utils.castView(view, R.id.parts_put_history, "field 'partsPutHistory'", TextView.class);
    view2131690300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // parts_caigou and button_wuliao are LinearLayouts, while most single-label entries here are
    // TextViews. If the layout changes either type, castView throws.
    view = Utils.findRequiredView(source, R.id.parts_caigou, "field 'parts_caigou' and method 'onViewClicked'");
    target.parts_caigou = Utils.castView(view, R.id.parts_caigou, "field 'parts_caigou'", LinearLayout.class);
    view2131690306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // button_huiku and text_huiku are two separate views, each with its own field and listener,
    // and both call onViewClicked.
    view = Utils.findRequiredView(source, R.id.button_huiku, "field 'button_huiku' and method 'onViewClicked'");
    target.button_huiku = Utils.castView(view, R.id.button_huiku, "field 'button_huiku'", TextView.class);
    view2131690302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_wuliao, "field 'button_wuliao' and method 'onViewClicked'");
    target.button_wuliao = Utils.castView(view, R.id.button_wuliao, "field 'button_wuliao'", LinearLayout.class);
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner gets no listener here. This binder only stores it.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.text_huiku, "field 'text_huiku' and method 'onViewClicked'");
    target.text_huiku = Utils.castView(view, R.id.text_huiku, "field 'text_huiku'", TextView.class);
    view2131690312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yujing, "field 'text_yujing' and method 'onViewClicked'");
    target.text_yujing = Utils.castView(view, R.id.text_yujing, "field 'text_yujing'", TextView.class);
    view2131690313 = view;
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
    EasyWarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mHomeAdd = null;
    target.mHomeTitleTv = null;
    target.mPartsPut = null;
    target.mPartsStorage = null;
    target.mCarPut = null;
    target.mCarStorage = null;
    target.mPeijian = null;
    target.mGys = null;
    target.mRootTitle = null;
    target.partsOut = null;
    target.partsCheck = null;
    target.partsCheckHistory = null;
    target.partsOutHistory = null;
    target.partsPutHistory = null;
    target.parts_caigou = null;
    target.button_huiku = null;
    target.button_wuliao = null;
    target.mBanner = null;
    target.text_huiku = null;
    target.text_yujing = null;

    // Listeners are detached in field order rather than wiring order. Each reference is held
    // separately, so the order has no effect.
    view2131690300.setOnClickListener(null);
    view2131690300 = null;
    view2131690301.setOnClickListener(null);
    view2131690301 = null;
    view2131690302.setOnClickListener(null);
    view2131690302 = null;
    view2131690303.setOnClickListener(null);
    view2131690303 = null;
    view2131690304.setOnClickListener(null);
    view2131690304 = null;
    view2131690305.setOnClickListener(null);
    view2131690305 = null;
    view2131690306.setOnClickListener(null);
    view2131690306 = null;
    view2131690307.setOnClickListener(null);
    view2131690307 = null;
    view2131690308.setOnClickListener(null);
    view2131690308 = null;
    view2131690309.setOnClickListener(null);
    view2131690309 = null;
    view2131690310.setOnClickListener(null);
    view2131690310 = null;
    view2131690311.setOnClickListener(null);
    view2131690311 = null;
    view2131690312.setOnClickListener(null);
    view2131690312 = null;
    view2131690313.setOnClickListener(null);
    view2131690313 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
    view2131690315.setOnClickListener(null);
    view2131690315 = null;
  }
}
