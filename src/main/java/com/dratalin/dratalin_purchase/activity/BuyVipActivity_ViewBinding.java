/*
 * Connects BuyVipActivity's layout to its fields, and sends clicks on the cash voucher, the buy
 * button, the gold voucher, the back icon and the agreement link to onViewClicked. Each required
 * view must exist with the expected type, or the constructor throws. unbind() clears everything
 * and works only once.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

/**
 * ButterKnife binding for BuyVipActivity:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  private View viewStvCashVoucher;

  private View viewTvBuy;

  private View viewStvGlodVoucher;

  private View viewIvLeft;

  private View viewTvVipAgreement;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // recyclerView and tvTitle are only found and stored; no listener is set on them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // stv_cash_voucher is both the stvCashVoucher field and a click target, so it is looked up
    // once and then cast to SuperTextView.
    view = Utils.findRequiredView(source, R.id.stv_cash_voucher, "field 'stvCashVoucher' and method 'onViewClicked'");
    target.stvCashVoucher = Utils.castView(view, R.id.stv_cash_voucher, "field 'stvCashVoucher'", SuperTextView.class);
    viewStvCashVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    // All five listeners are debounced, so a quick second tap on the buy button is not delivered
    // as a second call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id is stv_glod_voucher, the field is stvGoldVoucher, and the kept view is
    // viewStvGlodVoucher; a rename must keep these three in step.
    view = Utils.findRequiredView(source, R.id.stv_glod_voucher, "field 'stvGoldVoucher' and method 'onViewClicked'");
    target.stvGoldVoucher = Utils.castView(view, R.id.stv_glod_voucher, "field 'stvGoldVoucher'", SuperTextView.class);
    viewStvGlodVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_vip_agreement has no field; viewTvVipAgreement is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_vip_agreement, "method 'onViewClicked'");
    viewTvVipAgreement = view;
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
    BuyVipActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stvCashVoucher = null;
    target.tvBuy = null;
    target.tvTitle = null;
    target.stvGoldVoucher = null;

    // The five click views are detached in turn, which leaves none of them holding a listener that
    // refers to the activity.
    viewStvCashVoucher.setOnClickListener(null);
    viewStvCashVoucher = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewStvGlodVoucher.setOnClickListener(null);
    viewStvGlodVoucher = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvVipAgreement.setOnClickListener(null);
    viewTvVipAgreement = null;
  }
}
