/*
 * Connects a GroupBudgetActivity to its views with ButterKnife. The constructor looks up the
 * required tv_title view into tvTitle and routes clicks on iv_left, through a debouncing listener,
 * to onViewClicked. It keeps that view in view7f0900e0 so unbind can detach the listener. unbind
 * clears the target first, so a second call throws IllegalStateException.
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

public class GroupBudgetActivity_ViewBinding implements Unbinder {
  private GroupBudgetActivity target;

  private View view7f0900e0;

  @UiThread
  public GroupBudgetActivity_ViewBinding(GroupBudgetActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBudgetActivity_ViewBinding(final GroupBudgetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f0900e0 = view;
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
    GroupBudgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
