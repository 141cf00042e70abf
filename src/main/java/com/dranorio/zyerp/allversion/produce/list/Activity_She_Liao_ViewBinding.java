/*
 * Connects Activity_She_Liao's annotated fields and its onViewClicked handler to the views of its
 * layout. The constructor looks up every required view under the given root and assigns it to the
 * activity. It attaches click listeners to the date field, the start_jizhu button and
 * linear_location, and all of them forward to onViewClicked. unbind reverses this and can run only
 * once.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;

public class Activity_She_Liao_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private Activity_She_Liao target;

  /**
   * Views that received click listeners, kept so that unbind can detach them.
   */
  private View textCommSupNameView;
  private View linearLocationView;
  private View startJizhuView;


  @UiThread
  public Activity_She_Liao_ViewBinding(Activity_She_Liao target) {
    // Without an explicit root, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_She_Liao_ViewBinding(final Activity_She_Liao target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks that id, so
    // the layout and the field list must stay in step.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerLl = Utils.findRequiredViewAsType(source, R.id.recycler_ll, "field 'recyclerLl'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.text_pice = Utils.findRequiredViewAsType(source, R.id.text_pice, "field 'text_pice'", TextView.class);

      target.text_lei_name = Utils.findRequiredViewAsType(source, R.id.text_lei_name, "field 'text_lei_name'", TextView.class);
      target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
      View view = Utils.findRequiredView(source, R.id.text_comm_sup_name, "field 'text_comm_sup_name' and method 'onViewClicked'");
      target.text_comm_sup_name  = Utils.castView(view, R.id.text_comm_sup_name, "field 'text_comm_sup_name'", TextView.class);
      textCommSupNameView = view;
      // The debounced listener drops repeat clicks that arrive before the previous one has been
      // handled, so a quick double tap cannot start two requests or two child screens.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onViewClicked(view);
          }
      });
      view = Utils.findRequiredView(source, R.id.start_jizhu, "field 'start_jizhu' and method 'onViewClicked'");
      target.start_jizhu  = Utils.castView(view, R.id.start_jizhu, "field 'start_jizhu'", QMUIRoundButton.class);
      startJizhuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onViewClicked(view);
          }
      });

      target.text_addjian = Utils.findRequiredViewAsType(source, R.id.text_addjian, "field 'text_addjian'", TextView.class);
      target.image_you = Utils.findRequiredViewAsType(source, R.id.image_you, "field 'image_you'", ImageView.class);
      target.text_comm_me = Utils.findRequiredViewAsType(source, R.id.text_comm_me, "field 'text_comm_me'", TextView.class);
      // linear_location has no field; the view is looked up only for its click handler.
      view = Utils.findRequiredView(source, R.id.linear_location, "method 'onViewClicked'");
    linearLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_She_Liao target = this.target;
    // A second call throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.recyclerLl = null;
    target.textView2 = null;
    target.text_pice = null;

    target.text_lei_name  = null;
    target.text_name  = null;
    target.text_comm_sup_name = null;
    target.start_jizhu = null;

    target.text_addjian = null;
    target.image_you = null;
    target.text_comm_me = null;

    // Listeners are removed so that the views no longer hold the activity after unbinding.
    textCommSupNameView.setOnClickListener(null);
    textCommSupNameView = null;
      startJizhuView.setOnClickListener(null);
      startJizhuView = null;
      linearLocationView.setOnClickListener(null);
    linearLocationView = null;
  }
}
