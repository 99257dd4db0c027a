/*
 * OrderDetailActivity_ViewBinding fills dozens of OrderDetailActivity fields in one pass over the
 * view tree. Only four views get click handling, and each of those is kept in a field here so
 * unbind() can detach it later. The lookups run in sequence and the first missing id or mismatched
 * class throws. The layout in use must therefore contain every id below with the expected type, or
 * the activity fails at bind time. unbind() nulls the activity's fields first and then clears the
 * four listeners. It can be called only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;
import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

/**
 * ButterKnife binding for OrderDetailActivity:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind() has run; unbind() relies on that null to reject
   * repeat calls.
   */
  private OrderDetailActivity target;

  /**
   * Holds the order status row only so its listener can be removed in unbind().
   */
  private View viewLlOrderStatusLayout;

  /**
   * Holds the contact row for its listener; the activity's stvTelme field is nulled separately.
   */
  private View viewStvTelme;

  /**
   * Holds the after-sale view so unbind() can detach its listener.
   */
  private View viewTvApplyAfter;

  /**
   * iv_left has no field on the activity, so this is the only reference unbind() has to it.
   */
  private View viewIvLeft;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binding against the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, since each one is needed both for its cast and
    // for setOnClickListener.
    View view;
    // Each findRequiredViewAsType call throws if the id is not in the tree or its view is not of
    // the given class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_status_icon, "field 'ivOrderStatusIcon'", ImageView.class);
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    // The order status row is both a field and a click source. Finding it once and then casting
    // with castView checks its type without a second lookup.
    view = Utils.findRequiredView(source, R.id.ll_order_status_layout, "field 'llOrderStatuslayout' and method 'onViewClicked'");
    target.llOrderStatuslayout = Utils.castView(view, R.id.ll_order_status_layout, "field 'llOrderStatuslayout'", LinearLayout.class);
    viewLlOrderStatusLayout = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // its re-enable post, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, views without a click handler are only found and cast, with no listener attached.
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.ivDealerImg = Utils.findRequiredViewAsType(source, R.id.iv_dealer_img, "field 'ivDealerImg'", ImageView.class);
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
    target.llDealerLayout = Utils.findRequiredViewAsType(source, R.id.ll_dealer_layout, "field 'llDealerLayout'", LinearLayout.class);
    target.llPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_layout, "field 'llPayLayout'", LinearLayout.class);
    // The countdown view must be the cn.iwgang CountdownView class, or the type check fails.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.tvSurPlusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurPlusTime'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliveryContact = Utils.findRequiredViewAsType(source, R.id.tv_delivery_contact, "field 'tvDeliveryContact'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The RecyclerView is only assigned here; its adapter and layout manager are not set by this
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The price, freight, voucher, payment, voucher detail and order info rows must all be
    // SuperTextView instances.
    target.stvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.stv_goods_price, "field 'stvGoodsPrice'", SuperTextView.class);
    target.stvFreight = Utils.findRequiredViewAsType(source, R.id.stv_freight, "field 'stvFreight'", SuperTextView.class);
    target.stvCashVoucher = Utils.findRequiredViewAsType(source, R.id.stv_cash_voucher, "field 'stvCashVoucher'", SuperTextView.class);
    target.stvGlodVoucher = Utils.findRequiredViewAsType(source, R.id.stv_glod_voucher, "field 'stvGlodVoucher'", SuperTextView.class);
    target.stvPayment = Utils.findRequiredViewAsType(source, R.id.stv_payment, "field 'stvPayment'", SuperTextView.class);
    target.stvCashVoucherDetail = Utils.findRequiredViewAsType(source, R.id.stv_cash_voucher_detail, "field 'stvCashVoucherDetail'", SuperTextView.class);
    target.stvOrderInfo = Utils.findRequiredViewAsType(source, R.id.stv_order_info, "field 'stvOrderInfo'", SuperTextView.class);
    // The contact row is the second view that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.stv_telme, "field 'stvTelme' and method 'onViewClicked'");
    target.stvTelme = Utils.castView(view, R.id.stv_telme, "field 'stvTelme'", SuperTextView.class);
    viewStvTelme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_apply_after is bound as a TextView field and also routes its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_apply_after, "field 'tvApplyAfter' and method 'onViewClicked'");
    target.tvApplyAfter = Utils.castView(view, R.id.tv_apply_after, "field 'tvApplyAfter'", TextView.class);
    viewTvApplyAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMore, the layouts and the stock-address views below are plain field bindings.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'llCommonLayout'", LinearLayout.class);
    target.llStockAddress = Utils.findRequiredViewAsType(source, R.id.ll_stock_address, "field 'llStockAddress'", LinearLayout.class);
    target.ivStockLogo = Utils.findRequiredViewAsType(source, R.id.iv_stock_logo, "field 'ivStockLogo'", ImageView.class);
    target.tvStockBottomName = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_name, "field 'tvStockBottomName'", TextView.class);
    target.tvStockBottomCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_code, "field 'tvStockBottomCode'", TextView.class);
    target.tvStockBottomContact = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_contact, "field 'tvStockBottomContact'", TextView.class);
    target.tvStockBottomWx = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_wx, "field 'tvStockBottomWx'", TextView.class);
    target.tvStockBottomTel = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_tel, "field 'tvStockBottomTel'", TextView.class);
    target.tvStockBottomAddress = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_address, "field 'tvStockBottomAddress'", TextView.class);
    // The four bottom buttons are bound only as fields, and no listener is attached to them here.
    target.tvOneButtom = Utils.findRequiredViewAsType(source, R.id.tv_one_buttom, "field 'tvOneButtom'", TextView.class);
    target.tvTwoButtom = Utils.findRequiredViewAsType(source, R.id.tv_two_buttom, "field 'tvTwoButtom'", TextView.class);
    target.tvThreeButtom = Utils.findRequiredViewAsType(source, R.id.tv_three_buttom, "field 'tvThreeButtom'", TextView.class);
    target.tvFourButtom = Utils.findRequiredViewAsType(source, R.id.tv_four_buttom, "field 'tvFourButtom'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // iv_left is bound for its click alone and is the last listener wired.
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
    OrderDetailActivity target = this.target;
    // A second unbind() stops here instead of failing on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the views, so the binding counts as unbound even if a
    // later step throws.
    this.target = null;

    // Nulling each field lets the activity stop holding views; any access after unbind() sees
    // null.
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.ivOrderStatusIcon = null;
    target.tvOrderStatusDesc = null;
    target.llOrderStatuslayout = null;
    target.tvOrderSource = null;
    target.ivDealerImg = null;
    target.tvDealerName = null;
    target.llDealerLayout = null;
    target.llPayLayout = null;
    target.countdownView = null;
    target.tvSurPlusTime = null;
    target.tvNeedPay = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvDeliveryContact = null;
    target.tvWarehouse = null;
    target.tvCompany = null;
    target.recyclerView = null;
    target.stvGoodsPrice = null;
    target.stvFreight = null;
    target.stvCashVoucher = null;
    target.stvGlodVoucher = null;
    target.stvPayment = null;
    target.stvCashVoucherDetail = null;
    target.stvOrderInfo = null;
    target.stvTelme = null;
    target.tvApplyAfter = null;
    target.ivMore = null;
    target.llCommonLayout = null;
    target.llStockAddress = null;
    target.ivStockLogo = null;
    target.tvStockBottomName = null;
    target.tvStockBottomCode = null;
    target.tvStockBottomContact = null;
    target.tvStockBottomWx = null;
    target.tvStockBottomTel = null;
    target.tvStockBottomAddress = null;
    target.tvOneButtom = null;
    target.tvTwoButtom = null;
    target.tvThreeButtom = null;
    target.tvFourButtom = null;
    target.llBottomLayout = null;

    // The listeners are removed through the references kept here because the activity's fields no
    // longer point at these views.
    viewLlOrderStatusLayout.setOnClickListener(null);
    viewLlOrderStatusLayout = null;
    viewStvTelme.setOnClickListener(null);
    viewStvTelme = null;
    viewTvApplyAfter.setOnClickListener(null);
    viewTvApplyAfter = null;
    viewIvLeft.setOnClickListener(null);
    // After this the binding holds no views and no activity.
    viewIvLeft = null;
  }
}
