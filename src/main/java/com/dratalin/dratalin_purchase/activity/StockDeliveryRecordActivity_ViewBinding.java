/*
 * Binds StockDeliveryRecordActivity to its layout: the constructor looks up fourteen views by id
 * and stores each, cast to its type, in the activity's fields, then attaches debouncing click
 * listeners to the back image and the address row, both forwarding to onViewClicked. The address
 * row has no activity field and is held only here so its listener can be removed. unbind clears
 * all fourteen fields and both listeners and may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class StockDeliveryRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private StockDeliveryRecordActivity target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View ivLeftView;
  private View rlAddressLayoutView;

  @UiThread
  public StockDeliveryRecordActivity_ViewBinding(StockDeliveryRecordActivity target) {
    // Searches from the activity's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDeliveryRecordActivity_ViewBinding(final StockDeliveryRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivAddrIcon = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'ivAddrIcon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlContactLayout = Utils.findRequiredViewAsType(source, R.id.rl_contact_layout, "field 'rlContactLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    // Click-only views are looked up without a cast since no field receives them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "method 'onViewClicked'");
    rlAddressLayoutView = view;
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
    StockDeliveryRecordActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGoodsName = null;
    target.tvOrderSn = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvDeliveryTime = null;
    target.tvNoAddressHint = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivAddrIcon = null;
    target.tvAddress = null;
    target.rlContactLayout = null;
    target.recyclerView = null;
    target.llDeliveryTime = null;

    // Listeners capture the activity, so removing them stops the views from holding it after
    // unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlAddressLayoutView.setOnClickListener(null);
    rlAddressLayoutView = null;
  }
}
