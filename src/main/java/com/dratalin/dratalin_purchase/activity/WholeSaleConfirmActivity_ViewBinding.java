/*
 * Connects WholeSaleConfirmActivity's annotated fields and click handler to views in a given root
 * view. Each view is found by id and cast to the field's type. The description string describes
 * the field or method and is used if the view is absent or of the wrong type. Each clickable view
 * gets a DebouncingOnClickListener that passes the click to target.onViewClicked, which then picks
 * the action by view id. unbind reverses all of this and can run only once.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class WholeSaleConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private WholeSaleConfirmActivity target;

  /**
   * These references exist so unbind can detach the click listeners. iv_left has no field in the
   * activity, so only ivLeftView holds it.
   */
  private View tvTotalCountView;
  private View llGoodsLayoutView;
  private View stvCashVoucherView;
  private View stvGlodVoucherView;
  private View tvSubmitView;
  private View ivLeftView;

  @UiThread
  public WholeSaleConfirmActivity_ViewBinding(WholeSaleConfirmActivity target) {
    // For an activity, the window's decor view serves as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleConfirmActivity_ViewBinding(final WholeSaleConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_type_count, "field 'tvTypeCount'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
    // needed to attach the listener before castView assigns the field.
    view = Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount' and method 'onViewClicked'");
    target.tvTotalCount = Utils.castView(view, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    tvTotalCountView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap cannot, for example,
    // start the password check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoreTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_more_total_price, "field 'tvMoreTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_layout, "field 'llGoodsLayout' and method 'onViewClicked'");
    target.llGoodsLayout = Utils.castView(view, R.id.ll_goods_layout, "field 'llGoodsLayout'", LinearLayout.class);
    llGoodsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_cash_voucher, "field 'stvCashVoucher' and method 'onViewClicked'");
    target.stvCashVoucher = Utils.castView(view, R.id.stv_cash_voucher, "field 'stvCashVoucher'", SuperTextView.class);
    stvCashVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_glod_voucher, "field 'stvGlodVoucher' and method 'onViewClicked'");
    target.stvGlodVoucher = Utils.castView(view, R.id.stv_glod_voucher, "field 'stvGlodVoucher'", SuperTextView.class);
    stvGlodVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'tvPayTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, since the activity declares no field for iv_left.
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
    WholeSaleConfirmActivity target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views after unbinding.
    target.tvTitle = null;
    target.tvTypeCount = null;
    target.recyclerViewGoods = null;
    target.tvTotalCount = null;
    target.tvMoreTotalPrice = null;
    target.llGoodsLayout = null;
    target.stvCashVoucher = null;
    target.stvGlodVoucher = null;
    target.tvPayPrice = null;
    target.tvPayTotalPrice = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    tvTotalCountView.setOnClickListener(null);
    tvTotalCountView = null;
    llGoodsLayoutView.setOnClickListener(null);
    llGoodsLayoutView = null;
    stvCashVoucherView.setOnClickListener(null);
    stvCashVoucherView = null;
    stvGlodVoucherView.setOnClickListener(null);
    stvGlodVoucherView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
