/*
 * Binds GroupAlreadyOrderActivity's title view and routes back-button clicks to onViewClicked.
 * unbind clears both and may be called only once.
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

public class GroupAlreadyOrderActivity_ViewBinding implements Unbinder {
  private GroupAlreadyOrderActivity target;

  /**
   * Held only so unbind can remove the back-button listener.
   */
  private View leftClickView;

  @UiThread
  public GroupAlreadyOrderActivity_ViewBinding(GroupAlreadyOrderActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAlreadyOrderActivity_ViewBinding(final GroupAlreadyOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftClickView = view;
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
    GroupAlreadyOrderActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
