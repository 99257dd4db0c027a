/*
 * Attaches FullReturnActivity to its layout. Two text views go into the activity's fields, and
 * iv_left gets a debounced listener that calls onViewClicked. The iv_left view is kept here rather
 * than in the activity so that unbind can detach its listener; unbind clears everything once and
 * throws if called again.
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
 * Binds the titles of FullReturnActivity and routes iv_left to onViewClicked.
 */
public class FullReturnActivity_ViewBinding implements Unbinder {
  private FullReturnActivity target;

  private View ivLeftView;

  @UiThread
  public FullReturnActivity_ViewBinding(FullReturnActivity target) {
    // The lookups start at the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullReturnActivity_ViewBinding(final FullReturnActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    // The string names the handler in the exception that is thrown if iv_left is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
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
    FullReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvActivityTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
