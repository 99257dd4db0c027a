/*
 * Binds GroupCommissionListActivity's views. The constructor finds tv_title and stores it in
 * tvTitle, then sends clicks on iv_left to onViewClicked through a debouncing listener and keeps
 * that view in view7f090153. unbind undoes both and may be called only once.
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

public class GroupCommissionListActivity_ViewBinding implements Unbinder {
  private GroupCommissionListActivity target;

  private View view7f090153;

  @UiThread
  public GroupCommissionListActivity_ViewBinding(GroupCommissionListActivity target) {
    // When no root is given, lookups run against the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCommissionListActivity_ViewBinding(final GroupCommissionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    GroupCommissionListActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
