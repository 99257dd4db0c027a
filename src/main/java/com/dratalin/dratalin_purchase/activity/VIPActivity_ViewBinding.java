/*
 * Binds the VIP screen's title bar into its activity field and forwards debounced back-button
 * clicks to onViewClicked. unbind clears both once and throws if it is called again.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.TitleSelectedBar;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  private View view7f080595;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target) {
    // The decor view is the search root, so the activity's layout must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleSelectedBar.class);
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
    VIPActivity target = this.target;
    // target is cleared before the views, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    view7f080595.setOnClickListener(null);
    view7f080595 = null;
  }
}
