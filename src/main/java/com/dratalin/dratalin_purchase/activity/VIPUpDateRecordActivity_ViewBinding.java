/*
 * Binds the VIP upgrade record screen's title text into its activity field and forwards debounced
 * back-button clicks to onViewClicked. unbind reverses both and throws if it is called a second
 * time.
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

public class VIPUpDateRecordActivity_ViewBinding implements Unbinder {
  private VIPUpDateRecordActivity target;

  private View view7f080595;

  @UiThread
  public VIPUpDateRecordActivity_ViewBinding(VIPUpDateRecordActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPUpDateRecordActivity_ViewBinding(final VIPUpDateRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f080595 = view;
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
    VIPUpDateRecordActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of touching the
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f080595.setOnClickListener(null);
    view7f080595 = null;
  }
}
