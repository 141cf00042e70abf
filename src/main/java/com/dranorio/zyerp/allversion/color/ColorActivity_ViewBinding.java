/*
 * Looks up ColorActivity's views in a root view and stores them in its fields: a title, a plain
 * view, cancel, clear and confirm, nine colour-named text views and a free-text colour box. Each
 * of the thirteen clickable views gets a debouncing listener that calls the activity's single
 * onClick and is also kept in a field of this class. unbind clears all fifteen activity fields,
 * then detaches and drops the thirteen listeners; a second call throws because the first one nulls
 * target.
 */
package com.dranorio.zyerp.allversion.color;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranorio.zyerp.R;

public class ColorActivity_ViewBinding implements Unbinder {
  private ColorActivity target;

  /**
   * Stored views, one per listener, kept only so unbind can detach the listeners once the
   * activity's fields are cleared.
   */
  private View view_view;

  private View view_white;

  private View view_gray;

  private View view_yellow;

  private View view_red;

  private View view_purple;

  private View view_green;

  private View view_brown;

  private View view_blue;

  private View view_black;

  private View view_confirm;

  private View view_clear;

  private View view_cancel;

  @UiThread
  public ColorActivity_ViewBinding(ColorActivity target) {
    // Defaults the root to the window's decor view, which holds every view bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorActivity_ViewBinding(final ColorActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound without a listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onClick'");
    // Stored as a plain View with no cast, unlike the other clickable views, which are cast to
    // TextView.
    target.view = view;
    view_view = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls this same onClick, so the activity must branch on the clicked
        // view p0.
        target.onClick(p0);
      }
    });
    // A missing id throws here; a view that is not a TextView makes castView throw, naming the
    // field either way.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nine colour-named views below repeat the same steps each: required lookup, cast to
    // TextView, store in this class, attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.white, "field 'white' and method 'onClick'");
    target.white = Utils.castView(view, R.id.white, "field 'white'", TextView.class);
    view_white = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gray, "field 'gray' and method 'onClick'");
    target.gray = Utils.castView(view, R.id.gray, "field 'gray'", TextView.class);
    view_gray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow, "field 'yellow' and method 'onClick'");
    target.yellow = Utils.castView(view, R.id.yellow, "field 'yellow'", TextView.class);
    view_yellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.red, "field 'red' and method 'onClick'");
    target.red = Utils.castView(view, R.id.red, "field 'red'", TextView.class);
    view_red = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purple, "field 'purple' and method 'onClick'");
    target.purple = Utils.castView(view, R.id.purple, "field 'purple'", TextView.class);
    view_purple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.green, "field 'green' and method 'onClick'");
    target.green = Utils.castView(view, R.id.green, "field 'green'", TextView.class);
    view_green = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brown, "field 'brown' and method 'onClick'");
    target.brown = Utils.castView(view, R.id.brown, "field 'brown'", TextView.class);
    view_brown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blue, "field 'blue' and method 'onClick'");
    target.blue = Utils.castView(view, R.id.blue, "field 'blue'", TextView.class);
    view_blue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
    view_black = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The free-text colour box is bound with no listener, so typing in it triggers nothing through
    // this class.
    target.elseColor = Utils.findRequiredViewAsType(source, R.id.else_color, "field 'elseColor'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorActivity target = this.target;
    // target is nulled just below, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields are cleared, including the title and colour box that never had a
    // listener.
    target.mTitle = null;
    target.view = null;
    target.cancel = null;
    target.clear = null;
    target.confirm = null;
    target.white = null;
    target.gray = null;
    target.yellow = null;
    target.red = null;
    target.purple = null;
    target.green = null;
    target.brown = null;
    target.blue = null;
    target.black = null;
    target.elseColor = null;

    // Each stored view loses its listener, which holds the activity, and is dropped; the order
    // differs from binding but each step is independent.
    view_view.setOnClickListener(null);
    view_view = null;

    view_white.setOnClickListener(null);
    view_white = null;

    view_gray.setOnClickListener(null);
    view_gray = null;

    view_yellow.setOnClickListener(null);
    view_yellow = null;

    view_red.setOnClickListener(null);
    view_red = null;

    view_purple.setOnClickListener(null);
    view_purple = null;

    view_green.setOnClickListener(null);
    view_green = null;

    view_brown.setOnClickListener(null);
    view_brown = null;

    view_blue.setOnClickListener(null);
    view_blue = null;

    view_black.setOnClickListener(null);
    view_black = null;

    view_confirm.setOnClickListener(null);
    view_confirm = null;

    view_clear.setOnClickListener(null);
    view_clear = null;

    view_cancel.setOnClickListener(null);
    view_cancel = null;
  }
}
