/*
 * Connects StockOrderApplyDelayActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each view by id, stores it in the activity's fields, and routes
 * clicks on the period row, back icon and apply button to onViewClicked through
 * DebouncingOnClickListener. References to the three clickable views are kept so unbind can detach
 * their listeners. unbind also nulls the activity's fields and may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class StockOrderApplyDelayActivity_ViewBinding implements Unbinder {
  private StockOrderApplyDelayActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View stvTimeView;

  private View ivLeftView;

  private View tvApplyView;

  @UiThread
  public StockOrderApplyDelayActivity_ViewBinding(StockOrderApplyDelayActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockOrderApplyDelayActivity_ViewBinding(final StockOrderApplyDelayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    // The period row is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast to SuperTextView.
    view = Utils.findRequiredView(source, R.id.stv_time, "field 'stvTime' and method 'onViewClicked'");
    target.stvTime = Utils.castView(view, R.id.stv_time, "field 'stvTime'", SuperTextView.class);
    stvTimeView = view;
    // Clicks pass through Butter Knife's debouncing listener, which filters rapid repeated clicks
    // before forwarding each one to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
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
    StockOrderApplyDelayActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGoodsName = null;
    target.tvOrderSn = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvDeliveryTime = null;
    target.stvTime = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the activity.
    stvTimeView.setOnClickListener(null);
    stvTimeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
