/*
 * Connects OrderTrackingActivity's annotated fields and its shared click handler to views found
 * under a root view, and later undoes that wiring. The constructor looks up each required view,
 * assigns it to the activity's field, and routes clicks on the track, back and copy views to
 * onViewClicked. The binder keeps its own references to the clickable views so that unbind can
 * detach their listeners after clearing the activity's fields.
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

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws IllegalStateException.
   */
  private OrderTrackingActivity target;

  private View tvOrderTrackView;

  private View ivLeftView;

  private View tvCopyView;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(final OrderTrackingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCarrier = Utils.findRequiredViewAsType(source, R.id.tv_carrier, "field 'tvCarrier'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_track, "field 'tvOrderTrack' and method 'onViewClicked'");
    target.tvOrderTrack = Utils.castView(view, R.id.tv_order_track, "field 'tvOrderTrack'", TextView.class);
    tvOrderTrackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and copy views only get a listener, because the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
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
    OrderTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvCarrier = null;
    target.recyclerView = null;
    target.tvOrderTrack = null;

    tvOrderTrackView.setOnClickListener(null);
    tvOrderTrackView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
