/*
 * Looks up the views of IncomeDetailActivity by id, stores them in its fields, and sends clicks on
 * the wait tab, the already tab and the back arrow to the activity's single onViewClicked method.
 * The constructor must run after the activity's layout is inflated, because each required lookup
 * throws when its id is missing or has the wrong type. unbind reverses every step exactly once: it
 * clears the activity's fields, detaches the three click listeners and drops the stored views.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Keeps the target and the three clickable views so that unbind can later detach the listeners it
 * set here.
 */
public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  private View view7f090525;

  private View view7f0903a9;

  private View view7f090153;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string only appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = Utils.castView(view, R.id.tv_wait, "field 'tvWait'", TextView.class);
    view7f090525 = view;
    // A debouncing listener ignores a repeated click that arrives before the first one has been
    // handled, so the tab switch runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitLine = Utils.findRequiredView(source, R.id.v_wait_line, "field 'waitLine'");
    view = Utils.findRequiredView(source, R.id.tv_already, "field 'tvAlready' and method 'onViewClicked'");
    target.tvAlready = Utils.castView(view, R.id.tv_already, "field 'tvAlready'", TextView.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.AlreadyLine = Utils.findRequiredView(source, R.id.v_already_line, "field 'AlreadyLine'");
    // The back arrow gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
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
    IncomeDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWait = null;
    target.waitLine = null;
    target.tvAlready = null;
    target.AlreadyLine = null;

    // Removing the listeners breaks the references from the views back to the activity, which the
    // anonymous listener classes hold.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
