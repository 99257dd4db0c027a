/*
 * Connects `CollectionOrderActivity` to its layout. It finds the title view and the tab layout by
 * id and stores them in the activity's fields. It attaches debounced click listeners to `iv_left`
 * and `tv_right`, and both forward to `onViewClicked`. `unbind` clears the fields, detaches both
 * listeners and drops the activity reference, and it may run only once per binding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class CollectionOrderActivity_ViewBinding implements Unbinder {
  private CollectionOrderActivity target;

  /**
   * Kept so that `unbind` can remove the `iv_left` listener. `view7f0904b4` does the same for
   * `tv_right`.
   */
  private View view7f090153;

  private View view7f0904b4;

  @UiThread
  public CollectionOrderActivity_ViewBinding(CollectionOrderActivity target) {
    // Views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionOrderActivity_ViewBinding(final CollectionOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    // The debouncing listener calls `doClick` in place of `onClick`, and `doClick` passes the
    // clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0904b4 = view;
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
    CollectionOrderActivity target = this.target;
    // Clearing `target` first makes a second `unbind` call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
  }
}
