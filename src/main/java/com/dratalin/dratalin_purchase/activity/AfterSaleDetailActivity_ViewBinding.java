/*
 * Wires AfterSaleDetailActivity's view fields to the views in its layout and sends clicks from
 * five views to the activity's single onViewClicked(View) handler, which can tell them apart by
 * the view passed in. The constructor looks up every view by id from a root view and assigns it to
 * the matching field on the target. Any view that also takes clicks is stored in a private field
 * here. unbind later clears both the target's fields and those listeners. Construction has to run
 * once the layout is in place, and unbind may run only once per binding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; after unbind it is null, and unbind checks for that to reject
   * a second call.
   */
  private AfterSaleDetailActivity target;

  /**
   * These private references keep the five click targets reachable so unbind can remove their
   * listeners. The back arrow has no field on the activity, so ivLeftView is the only handle to
   * it.
   */
  private View tvHotLineView;

  private View stvExpressView;

  private View tvLeftButtonView;

  private View tvRightButtonView;

  private View ivLeftView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description string
    // when the id is missing or the view is of another type. Each field's type must therefore
    // match the view declared for its id in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stvSpeedDetail = Utils.findRequiredViewAsType(source, R.id.stv_speed_detail, "field 'stvSpeedDetail'", SuperTextView.class);
    target.stvOrderDetail = Utils.findRequiredViewAsType(source, R.id.stv_order_detail, "field 'stvOrderDetail'", SuperTextView.class);
    target.tvReturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_info, "field 'tvReturnInfo'", TextView.class);
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvReturnWay = Utils.findRequiredViewAsType(source, R.id.tv_return_way, "field 'tvReturnWay'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvCashCoupon = Utils.findRequiredViewAsType(source, R.id.tv_cash_coupon, "field 'tvCashCoupon'", TextView.class);
    target.tvGlodCoupon = Utils.findRequiredViewAsType(source, R.id.tv_glod_coupon, "field 'tvGlodCoupon'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the instance
    // stored on the activity is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_hot_line, "field 'tvHotLine' and method 'onViewClicked'");
    target.tvHotLine = Utils.castView(view, R.id.tv_hot_line, "field 'tvHotLine'", TextView.class);
    tvHotLineView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_express, "field 'stvExpress' and method 'onViewClicked'");
    target.stvExpress = Utils.castView(view, R.id.stv_express, "field 'stvExpress'", SuperTextView.class);
    stvExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etExpressOrderno = Utils.findRequiredViewAsType(source, R.id.et_express_orderno, "field 'etExpressOrderno'", EditText.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'tvLeftButton' and method 'onViewClicked'");
    target.tvLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'tvLeftButton'", TextView.class);
    tvLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onViewClicked'");
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    tvRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // vPlaceHolder is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.vPlaceHolder = Utils.findRequiredView(source, R.id.v_place_holder, "field 'vPlaceHolder'");
    target.llAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    // The back arrow is only a click target, so its description names the method and no field.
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
    AfterSaleDetailActivity target = this.target;
    // Calling unbind a second time throws. Nulling this.target first makes any later call fail at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so it no longer holds the
    // old view hierarchy after unbinding.
    target.tvTitle = null;
    target.recyclerView = null;
    target.stvSpeedDetail = null;
    target.stvOrderDetail = null;
    target.tvReturnInfo = null;
    target.tvReturnReason = null;
    target.tvApplyTime = null;
    target.tvOrderStatus = null;
    target.tvReturnWay = null;
    target.tvReturnMoney = null;
    target.tvCashCoupon = null;
    target.tvGlodCoupon = null;
    target.tvHotLine = null;
    target.recyclerViewGoods = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.stvExpress = null;
    target.etExpressOrderno = null;
    target.deliveryLayout = null;
    target.tvLeftButton = null;
    target.tvRightButton = null;
    target.llBottomLayout = null;
    target.vPlaceHolder = null;
    target.llAddressLayout = null;

    // Every anonymous listener captures the target, so each one is detached here. Setting it to
    // null removes the view's hold on the activity.
    tvHotLineView.setOnClickListener(null);
    tvHotLineView = null;
    stvExpressView.setOnClickListener(null);
    stvExpressView = null;
    tvLeftButtonView.setOnClickListener(null);
    tvLeftButtonView = null;
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
