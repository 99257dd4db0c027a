/*
 * Attaches the savings-detail screen's title and animated figure to the fields of
 * SaveMoneyDetailActivity, and sends taps on the back icon to onViewClicked. unbind clears the
 * fields and the stored back view, and allows only one call.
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
import com.dratalin.dratalin_purchase.widget.RandomTextView;

public class SaveMoneyDetailActivity_ViewBinding implements Unbinder {
  private SaveMoneyDetailActivity target;

  private View view7f09022b;

  @UiThread
  public SaveMoneyDetailActivity_ViewBinding(SaveMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyDetailActivity_ViewBinding(final SaveMoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rtv = Utils.findRequiredViewAsType(source, R.id.rtv, "field 'rtv'", RandomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked on this activity takes no argument, so the clicked view p0 is not passed
        // along.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyDetailActivity target = this.target;
    // A null target means unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rtv = null;

    // The listener is removed from the back view before the reference to it is dropped.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
  }
}
