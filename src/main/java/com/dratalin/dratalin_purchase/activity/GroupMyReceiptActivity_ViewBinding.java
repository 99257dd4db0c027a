/*
 * Binds the receipt screen's views to fields of a GroupMyReceiptActivity and sends clicks on four
 * of them to its onViewClicked. The constructor looks up each view by id in a source view, casts
 * it and stores it on the activity. For the clickable views it also keeps its own reference, so
 * unbind can detach their listeners later. unbind must follow construction and may run only once:
 * it clears the activity's view fields, then removes the click listeners and drops the held views.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class GroupMyReceiptActivity_ViewBinding implements Unbinder {
  private GroupMyReceiptActivity target;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewTvBottom;

  private View viewIvLeft;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public GroupMyReceiptActivity_ViewBinding(GroupMyReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMyReceiptActivity_ViewBinding(final GroupMyReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source or the view has another
    // type, so a layout change that drops or retypes one of these views fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Kept apart from the activity field so unbind can still reach the view after that field is
    // set to null.
    viewTvLeft = view;
    // Debounced listener: rapid repeat taps are dropped before reaching onViewClicked, which
    // receives the tapped view and so can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right_button, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvProCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_count, "field 'tvProCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCommissionPirce = Utils.findRequiredViewAsType(source, R.id.tv_commission_price, "field 'tvCommissionPirce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_button, "field 'tvBottomButton' and method 'onViewClicked'");
    target.tvBottomButton = Utils.castView(view, R.id.tv_bottom_button, "field 'tvBottomButton'", TextView.class);
    viewTvBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    // The back icon has no activity field; only this binding holds it, for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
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
    GroupMyReceiptActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvOrderSn = null;
    target.recyclerView = null;
    target.tvOrderCount = null;
    target.tvProCount = null;
    target.tvOrderPrice = null;
    target.tvCommissionPirce = null;
    target.tvBottomButton = null;
    target.emptyView = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
