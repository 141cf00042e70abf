/*
 * Looks up CityActivity's title bar, list and letter index in a root view and stores them in its
 * fields, routing clicks on the back image to the activity's onClick. search and add are bound as
 * plain fields with no listener here. unbind clears every field and the back listener, and throws
 * if called twice.
 */
package com.dranorio.zyerp.allversion.cityselect.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.utils.LetterListView;
import com.dranorio.zyerp.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Keeps the back image so unbind can detach its listener after the activity's field is cleared.
   */
  private View view_back;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing back view throws, naming the field and method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.homeTitleRl = Utils.findRequiredViewAsType(source, R.id.home_title_rl, "field 'homeTitleRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", LetterListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // target is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.search = null;
    target.add = null;
    target.homeTitleRl = null;
    target.recycler = null;
    target.letter = null;

    // Drops the listener, which holds the activity, from the back view.
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
