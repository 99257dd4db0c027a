/*
 * Binds MaterialCenterActivity's title and list and makes iv_left call its onViewClicked through a
 * debouncing listener. unbind clears those fields, removes the listener and may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Binds the title and list of MaterialCenterActivity and routes iv_left to onViewClicked.
 */
public class MaterialCenterActivity_ViewBinding implements Unbinder {
  private MaterialCenterActivity target;

  /**
   * iv_left has no activity field, so it is held here for unbind.
   */
  private View ivLeftView;

  @UiThread
  public MaterialCenterActivity_ViewBinding(MaterialCenterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialCenterActivity_ViewBinding(final MaterialCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A missing id makes ButterKnife's Utils throw IllegalStateException at bind time.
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
    MaterialCenterActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than touching ivLeftView after it
    // was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
