/*
 * Binds the profile page's views to EasyMyFragment. Fourteen tappable views each get a debouncing
 * listener that forwards to the one onViewClicked. Nine of them are also written into fragment
 * fields: avatar, telephone, client, account, account_click, jiaose, czr, ywy and set. The other
 * five (userdata, feedback, aftersales, car_brand, car_type) are held only here. user_name,
 * company, account_img and account_view are stored without listeners. unbind nulls the thirteen
 * fragment fields, then removes each of the fourteen listeners through the references held here.
 */
package com.dranorio.zyerp.easy.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dranorio.zyerp.R;

public class EasyMyFragment_ViewBinding implements Unbinder {
  private EasyMyFragment target;

  /**
   * Each field holds one tappable view so that unbind can detach its listener. Five of them have
   * no matching fragment field and can be reached only here.
   */
  private View view2131690102;
  private View view2131690103;
  private View view2131690104;
  private View view2131690105;
  private View view2131690106;
  private View view2131690107;
  private View view2131690108;
  private View view2131690109;
  private View view2131690110;
  private View view2131690111;
  private View view2131690112;
  private View view2131690113;
  private View view2131690114;
  private View view2131690115;

  /**
   * There is no one-argument constructor, so the caller passes the fragment's inflated root as
   * source. Every lookup is required, so the layout must already be inflated.
   */
  @UiThread
  public EasyMyFragment_ViewBinding(final EasyMyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description if the id is absent, so the layout must
    // contain every id used below.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onViewClicked'");
    target.mAvatar = Utils.castView(view, R.id.avatar, "field 'mAvatar'", QMUIRadiusImageView.class);
    view2131690102 = view;
    // Every listener in this class calls the same onViewClicked, so the handler has to branch on
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_name has no listener. It is only stored so the fragment can fill it.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.telephone, "field 'telephone' and method 'onViewClicked'");
    target.telephone = Utils.castView(view, R.id.telephone, "field 'telephone'", RelativeLayout.class);
    view2131690103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.client, "field 'client' and method 'onViewClicked'");
    target.client = Utils.castView(view, R.id.client, "field 'client'", TextView.class);
    view2131690104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "field 'mAccount' and method 'onViewClicked'");
    target.mAccount = Utils.castView(view, R.id.account, "field 'mAccount'", TextView.class);
    view2131690105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // account_img and account_view sit between the account rows but take no taps. Only account and
    // account_click do.
    target.mAccountImg = Utils.findRequiredViewAsType(source, R.id.account_img, "field 'mAccountImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.account_click, "field 'mAccountClick' and method 'onViewClicked'");
    target.mAccountClick = Utils.castView(view, R.id.account_click, "field 'mAccountClick'", RelativeLayout.class);
    view2131690106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountView = Utils.findRequiredViewAsType(source, R.id.account_view, "field 'mAccountView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jiaose, "field 'mJiaose' and method 'onViewClicked'");
    target.mJiaose = Utils.castView(view, R.id.jiaose, "field 'mJiaose'", TextView.class);
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.czr, "field 'mCzr' and method 'onViewClicked'");
    target.mCzr = Utils.castView(view, R.id.czr, "field 'mCzr'", TextView.class);
    view2131690108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywy, "field 'ywy' and method 'onViewClicked'");
    target.ywy = Utils.castView(view, R.id.ywy, "field 'ywy'", TextView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", RelativeLayout.class);
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userdata and the four rows after it are wired for taps but get no fragment field, so the
    // fragment can't reach these views through this binder.
    view = Utils.findRequiredView(source, R.id.userdata, "method 'onViewClicked'");
    view2131690111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view2131690112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aftersales, "method 'onViewClicked'");
    view2131690113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_brand, "method 'onViewClicked'");
    view2131690114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type, "method 'onViewClicked'");
    view2131690115 = view;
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
    EasyMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call fail at the check above.
    this.target = null;

    target.mAvatar = null;
    target.mUserName = null;
    target.telephone = null;
    target.mCompany = null;
    target.client = null;
    target.mAccount = null;
    target.mAccountImg = null;
    target.mAccountClick = null;
    target.mAccountView = null;
    target.mJiaose = null;
    target.mCzr = null;
    target.ywy = null;
    target.set = null;

    // Listener removal uses the references kept here, so it also reaches the five views that never
    // had fragment fields.
    view2131690102.setOnClickListener(null);
    view2131690102 = null;

    view2131690103.setOnClickListener(null);
    view2131690103 = null;

    view2131690104.setOnClickListener(null);
    view2131690104 = null;

    view2131690105.setOnClickListener(null);
    view2131690105 = null;

    view2131690106.setOnClickListener(null);
    view2131690106 = null;

    view2131690107.setOnClickListener(null);
    view2131690107 = null;

    view2131690108.setOnClickListener(null);
    view2131690108 = null;

    view2131690109.setOnClickListener(null);
    view2131690109 = null;

    view2131690110.setOnClickListener(null);
    view2131690110 = null;

    view2131690111.setOnClickListener(null);
    view2131690111 = null;

    view2131690112.setOnClickListener(null);
    view2131690112 = null;

    view2131690113.setOnClickListener(null);
    view2131690113 = null;

    view2131690114.setOnClickListener(null);
    view2131690114 = null;

    // Last of the fourteen. After this, no view bound here keeps a listener that points at the
    // fragment.
    view2131690115.setOnClickListener(null);
    view2131690115 = null;
  }
}
