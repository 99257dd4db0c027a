/*
 * Binds FollowBrandActivity's title view and back-icon click to its layout and releases them in
 * unbind. The constructor finds both by id, stores the title in the activity and sends a debounced
 * click on iv_left to onViewClicked. unbind clears the field and the listener, and throws if the
 * bindings were already cleared.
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

public class FollowBrandActivity_ViewBinding implements Unbinder {
  private FollowBrandActivity target;

  private View ivLeftView;

  @UiThread
  public FollowBrandActivity_ViewBinding(FollowBrandActivity target) {
    // The search root is the window's decor view, so the ids must exist in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowBrandActivity_ViewBinding(final FollowBrandActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup throws if iv_left is missing, and the view is kept so unbind can remove its
    // listener.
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
    FollowBrandActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
